// Stand-in for Chartboost's error types; no ad server behind it.
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        NO_AD_FOUND,
        INVALID_LOCATION
    }
}
