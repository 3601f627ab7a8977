// Stand-in for an Answers content-view event; sent nowhere.
package com.crashlytics.android.answers;

/**
 * Setters fill fields that Answers.logContentView logs.
 */
public class ContentViewEvent {
    String name;
    String type;
    String id;

    public ContentViewEvent putContentName(String name) {
        this.name = name;
        return this;
    }

    public ContentViewEvent putContentType(String type) {
        this.type = type;
        return this;
    }

    public ContentViewEvent putContentId(String id) {
        this.id = id;
        return this;
    }
}
