// Stand-in for Audience Network's ad error; no ad server behind it.
package com.facebook.ads;

public class AdError {
}
