// Stand-in for simple-fb's login listener (Facebook sign-in; not served).
package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.Permission;
import java.util.List;

public interface OnLoginListener {
  void onLogin(String accessToken, List<Permission> acceptedPermissions, List<Permission> declinedPermissions);

  void onCancel();

  void onException(Throwable throwable);

  void onFail(String reason);
}
