// Stand-in for RxPermissions for RxJava 1 (not served by any registry): it answers from the
// permission state Android reports for the activity; it shows no request dialog.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import rx.Observable;

public class RxPermissions {
  private final Activity activity;

  public RxPermissions(Activity activity) { this.activity = activity; }

  public Observable<Boolean> request(String... permissions) {
    return Observable.fromCallable(() -> {
      // No permissions gives true; the library throws.
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return false;
      }
      return true;
    });
  }
}
