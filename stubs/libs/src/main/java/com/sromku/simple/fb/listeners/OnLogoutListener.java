// Stand-in for simple-fb's logout listener (Facebook sign-in; not served).
package com.sromku.simple.fb.listeners;

public interface OnLogoutListener {
  void onLogout();
}
