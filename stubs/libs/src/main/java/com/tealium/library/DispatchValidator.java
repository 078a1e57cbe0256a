// Stand-in for Tealium's DispatchValidator (analytics; not served): by default nothing is dropped or queued.
package com.tealium.library;

import com.tealium.internal.data.Dispatch;

public abstract class DispatchValidator {
  protected boolean shouldDrop(Dispatch dispatch) { return false; }

  protected boolean shouldQueue(Dispatch dispatch, boolean wasDropped) { return false; }
}
