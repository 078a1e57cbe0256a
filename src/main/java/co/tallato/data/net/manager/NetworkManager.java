/*
 * Connectivity contract: an availability check, start and stop calls, and listeners registered and
 * removed by tag.
 */
package co.tallato.data.net.manager;

public interface NetworkManager {

  void add(String tag, Listener listener);

  void remove(String tag);

  void stop();

  void start();

  boolean isNetworkAvailable();

  interface Listener {
    void onNetworkAvailable();
  }
}
