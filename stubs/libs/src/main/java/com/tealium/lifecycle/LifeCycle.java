// Stand-in for Tealium's LifeCycle module (analytics; not served): it accepts the setup; there are
// no launch/sleep events to report without the library.
package com.tealium.lifecycle;

import com.tealium.library.Tealium;

public final class LifeCycle {
  private LifeCycle() {}

  public static void setupInstance(String instanceName, Tealium.Config config, boolean isAutoTracking) {}
}
