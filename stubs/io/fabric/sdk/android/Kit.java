// Stand-in for Fabric's kit base type; no service behind it.
package io.fabric.sdk.android;

public abstract class Kit {
}
