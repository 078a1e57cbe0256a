/*
 * Keeps connectivity listeners by tag and, once started, listens for the system connectivity
 * broadcast. On each broadcast it checks the current network and calls every registered listener
 * only if a connection is up. The started flag makes repeated start or stop calls do nothing, and
 * all access to the map and the flag is synchronized on the instance.
 */
package co.tallato.data.net.manager;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads connectivity from the ConnectivityManager; between start() and stop() it tells the
 * listeners each time the network becomes available.
 */
public class NetworkManagerImpl implements NetworkManager {

    private final Application application;
    /**
     * LinkedHashMap calls listeners in the order their tags were first added. Adding under a tag
     * that already exists replaces that listener and keeps its place.
     */
    private final Map<String, Listener> listeners = new LinkedHashMap<>();
    private boolean started;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isNetworkAvailable()) {
                // The loop runs over a copy taken under the lock, so a listener may add or remove
                // tags during its callback without disturbing the iteration.
                for (Listener listener : snapshot()) {
                    listener.onNetworkAvailable();
                }
            }
        }
    };

    public NetworkManagerImpl(Application application) {
        this.application = application;
    }

    @Override
    public synchronized void add(String tag, Listener listener) {
        listeners.put(tag, listener);
    }

    @Override
    public synchronized void remove(String tag) {
        listeners.remove(tag);
    }

    @Override
    public synchronized void start() {
        if (!started) {
            application.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            started = true;
        }
    }

    @Override
    public synchronized void stop() {
        if (started) {
            application.unregisterReceiver(receiver);
            started = false;
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both count as unavailable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private synchronized ArrayList<Listener> snapshot() {
        return new ArrayList<>(listeners.values());
    }
}
