// Stand-in for Tealium's Dispatch (analytics; not served): the data of one tracked event or view.
package com.tealium.internal.data;

import java.util.Collections;
import java.util.Map;

public class Dispatch {
  private final Map<String, Object> data;

  public Dispatch(Map<String, Object> data) { this.data = Collections.unmodifiableMap(data); }
}
