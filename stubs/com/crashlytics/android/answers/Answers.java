// Stand-in for the Answers analytics kit; logs events, sends nothing.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        Log.i(TAG, "contentView name=" + event.name + " type=" + event.type + " id=" + event.id);
    }
}
