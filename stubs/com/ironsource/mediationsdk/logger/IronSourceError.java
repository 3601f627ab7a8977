// Stand-in for IronSource's error type; no ad server behind it.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
