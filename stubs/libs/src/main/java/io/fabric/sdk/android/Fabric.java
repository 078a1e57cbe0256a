// Stand-in for Fabric (not served): it keeps the kits it is given, nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Fabric {
  private static final Map<Class<?>, Kit> KITS = new ConcurrentHashMap<>();
  private static volatile Fabric singleton;

  private Fabric() {}

  public static Fabric with(Context context, Kit... kits) {
    for (Kit kit : kits) KITS.putIfAbsent(kit.getClass(), kit);
    if (singleton == null) singleton = new Fabric();
    return singleton;
  }

  public static <T extends Kit> T getKit(Class<T> type) {
    if (singleton == null) throw new IllegalStateException("Must Initialize Fabric before using singleton()");
    return type.cast(KITS.get(type));
  }
}
