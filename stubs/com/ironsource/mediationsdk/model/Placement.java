// Stand-in for IronSource's reward placement; no ad server behind it.
package com.ironsource.mediationsdk.model;

public class Placement {
}
