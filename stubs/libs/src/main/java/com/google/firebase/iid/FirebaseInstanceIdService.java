// Stand-in for Firebase's FirebaseInstanceIdService (not served in any pre-AndroidX release).
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
  public void onTokenRefresh() {}

  @Override public IBinder onBind(Intent intent) { return null; }
}
