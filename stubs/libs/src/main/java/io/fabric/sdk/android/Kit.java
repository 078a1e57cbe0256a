// Stand-in for Fabric's Kit (Fabric/Crashlytics are not served): the base of what Fabric.with accepts.
package io.fabric.sdk.android;

public abstract class Kit {}
