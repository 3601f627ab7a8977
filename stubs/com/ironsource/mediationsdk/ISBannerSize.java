// Stand-in for IronSource's banner size; no ad server behind it.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize("SMART");

    final String name;

    private ISBannerSize(String name) {
        this.name = name;
    }
}
