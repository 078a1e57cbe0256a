// Stand-in for simple-fb (Facebook sign-in service; not served): there is no Facebook app or
// account here, so every login reports failure through the listener and logout always succeeds.
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Intent;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;

public final class SimpleFacebook {
  private static final SimpleFacebook INSTANCE = new SimpleFacebook();
  private static SimpleFacebookConfiguration configuration;

  private SimpleFacebook() {}

  /**
   * Ignores the activity; simple-fb binds the instance to it.
   */
  public static SimpleFacebook getInstance(Activity activity) { return INSTANCE; }

  public static void setConfiguration(SimpleFacebookConfiguration config) { configuration = config; }

  public void login(OnLoginListener listener) { listener.onFail("Facebook sign-in is not available"); }

  public void logout(OnLogoutListener listener) { listener.onLogout(); }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
