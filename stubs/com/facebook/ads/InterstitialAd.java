// Stand-in for Audience Network's interstitial ad type; no ad server behind it.
package com.facebook.ads;

public class InterstitialAd {
}
