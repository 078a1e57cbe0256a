// Stand-in for the Tealium analytics library (not served): named instances with working data sources
// (SharedPreferences and a volatile map); tracked events pass the dispatch validators and are then
// dropped, as there is no collector to send them to.
package com.tealium.library;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.tealium.internal.data.Dispatch;
import com.tealium.internal.listeners.WebViewLoadedListener;
import com.tealium.internal.tagbridge.RemoteCommand;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps named instances in a static map, each reading a SharedPreferences file named from account,
 * profile and environment plus a synchronized in-memory map; added remote commands are stored but,
 * unlike the library, never invoked.
 */
public final class Tealium {
  private static final Map<String, Tealium> INSTANCES = new ConcurrentHashMap<>();
  private final Config config;
  private final DataSources dataSources;
  private final List<RemoteCommand> remoteCommands = new CopyOnWriteArrayList<>();

  private Tealium(Config config) {
    this.config = config;
    this.dataSources = new DataSources(config.application.getSharedPreferences(
        "tealium.datasources." + config.account + "." + config.profile + "." + config.environment,
        Context.MODE_PRIVATE));
  }

  public static Tealium createInstance(String name, Config config) {
    Tealium tealium = new Tealium(config);
    INSTANCES.put(name, tealium);
    return tealium;
  }

  public static Tealium getInstance(String name) { return INSTANCES.get(name); }

  public DataSources getDataSources() { return dataSources; }

  public void addRemoteCommand(RemoteCommand command) { remoteCommands.add(command); }

  public void trackEvent(String eventName, Map<String, ?> data) { track("event", eventName, data); }

  public void trackView(String viewName, Map<String, ?> data) { track("view", viewName, data); }

  /**
   * Unlike the library, which sends or queues each dispatch, this stub only consults the
   * validators, ignores shouldQueue's answer and discards the dispatch.
   */
  private void track(String type, String name, Map<String, ?> data) {
    Map<String, Object> all = new HashMap<>(dataSources.persistent.getAll());
    synchronized (dataSources.volatileData) {
      all.putAll(dataSources.volatileData);
    }
    if (data != null) all.putAll(data);
    all.put("event_type", type);
    all.put("event_name", name);
    Dispatch dispatch = new Dispatch(all);
    boolean dropped = false;
    for (DispatchValidator validator : config.dispatchValidators) dropped |= validator.shouldDrop(dispatch);
    for (DispatchValidator validator : config.dispatchValidators) validator.shouldQueue(dispatch, dropped);
  }

  public static final class DataSources {
    final SharedPreferences persistent;
    final Map<String, Object> volatileData = Collections.synchronizedMap(new HashMap<>());

    DataSources(SharedPreferences persistent) { this.persistent = persistent; }

    public SharedPreferences getPersistentDataSources() { return persistent; }

    public Map<String, Object> getVolatileDataSources() { return volatileData; }
  }

  public static final class Config {
    final Application application;
    final String account;
    final String profile;
    final String environment;
    final List<WebViewLoadedListener> eventListeners = new CopyOnWriteArrayList<>();
    final List<DispatchValidator> dispatchValidators = new CopyOnWriteArrayList<>();

    private Config(Application application, String account, String profile, String environment) {
      this.application = application;
      this.account = account;
      this.profile = profile;
      this.environment = environment;
    }

    public static Config create(Application application, String account, String profile, String environment) {
      return new Config(application, account, profile, environment);
    }

    public List<WebViewLoadedListener> getEventListeners() { return eventListeners; }

    public List<DispatchValidator> getDispatchValidators() { return dispatchValidators; }
  }
}
