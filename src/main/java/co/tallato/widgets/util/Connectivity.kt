/*
 * Connection helpers: isOnline checks the active network once, connectionErrorDialog shows a
 * dismissible error dialog, and ConnectivityLiveData keeps observers told whether the device is
 * online. The live data watches the network only while it has active observers.
 */
package co.tallato.widgets.util

import android.arch.lifecycle.LiveData
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

import co.tallato.R

import com.afollestad.materialdialogs.MaterialDialog

/**
 * No active network means a null info, which counts as offline.
 */
fun Context.isOnline(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}

fun Context.connectionErrorDialog() {
    MaterialDialog.Builder(this)
        .title(R.string.change_password_popup_conErrorTitle)
        .content(R.string.change_password_Popup_con_error_body)
        .positiveText(R.string.popup_dismiss)
        .onPositive { dialog, _ -> dialog.dismiss() }
        .show()
}

/**
 * Emits whether the device is online: the state when it gets an observer, then every change.
 */
class ConnectivityLiveData(private val connectivityManager: ConnectivityManager) : LiveData<Boolean>() {

    /**
     * Network callbacks arrive off the main thread, hence postValue; on loss the state is checked
     * again, because another network may still be connected.
     */
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(true)
        }

        override fun onLost(network: Network) {
            postValue(connectivityManager.activeNetworkInfo?.isConnected == true)
        }
    }

    override fun onActive() {
        super.onActive()
        // Set directly, since onActive runs on the main thread, so a new observer gets the current
        // state before any callback fires.
        value = connectivityManager.activeNetworkInfo?.isConnected == true
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
    }

    override fun onInactive() {
        super.onInactive()
        // Unregistered when the last observer goes inactive, so onActive can register the same
        // callback again.
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
