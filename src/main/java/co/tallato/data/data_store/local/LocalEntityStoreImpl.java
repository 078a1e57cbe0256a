/*
 * Base class for local stores that listens for LOGIN and LOGOUT local broadcasts from construction
 * on. A login stores the broadcast's OAUTH_TOKEN extra in SDK; a logout clears that token and then
 * calls the subclass's deleteAll.
 */
package co.tallato.data.data_store.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import co.tallato.data.sdk.SDK;

public abstract class LocalEntityStoreImpl {

  protected final Context context;

  public LocalEntityStoreImpl(@NonNull Context context) {
    this.context = context;
    // Field initializers run before this body, so both receivers already exist when they are
    // registered here.
    IntentFilter filter = new IntentFilter("LOGOUT");
    LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
    manager.registerReceiver(logoutReceiver, filter);
    IntentFilter filterLogin = new IntentFilter("LOGIN");
    LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver, filterLogin);
  }

  private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // LOGOUT clears the token first, so getAuthToken returns null while deleteAll runs.
      if (intent.getAction().equalsIgnoreCase("LOGOUT")) {
        SDK.setOAuthToken(null);
        deleteAll();
      }
    }
  };

  private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equalsIgnoreCase("LOGIN")) {
        SDK.setOAuthToken(intent.getStringExtra("OAUTH_TOKEN"));
      }
    }
  };

  /**
   * Returns the token held by SDK, which the receivers set on LOGIN and clear on LOGOUT.
   */
  protected String getAuthToken() {
    return SDK.getOAuthToken();
  }

  /**
   * Subclasses remove their stored data here; it runs on each LOGOUT broadcast.
   */
  protected abstract void deleteAll();

}
