// Stand-in for Audience Network's ad type; no ad server behind it.
package com.facebook.ads;

public interface Ad {
}
