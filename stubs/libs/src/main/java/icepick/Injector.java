// Stand-in for Icepick's runtime (not served by any registry): the committed *$$Icepick classes
// save and restore their fields in the Bundle through it, under keys prefixed with their class name.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;
import java.util.Map;

public class Injector {
  public static class Object<T> {
    public void restore(T target, Bundle state) {}

    public void save(T target, Bundle state) {}
  }

  public static class Helper {
    private final String baseKey;
    private final Map<String, Bundler<?>> bundlers;

    public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
      this.baseKey = baseKey;
      this.bundlers = bundlers;
    }

    public int getInt(Bundle state, String key) { return state.getInt(baseKey + key); }

    public void putInt(Bundle state, String key, int value) { state.putInt(baseKey + key, value); }

    public String getString(Bundle state, String key) { return state.getString(baseKey + key); }

    public void putString(Bundle state, String key, String value) { state.putString(baseKey + key, value); }

    public <T extends Parcelable> T getParcelable(Bundle state, String key) { return state.getParcelable(baseKey + key); }

    public void putParcelable(Bundle state, String key, Parcelable value) { state.putParcelable(baseKey + key, value); }
  }
}
