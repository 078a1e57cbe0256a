// Stand-in for Tealium's WebViewLoadedListener (analytics; not served). The stand-in loads no tag
// web view, so it is never called.
package com.tealium.internal.listeners;

import android.webkit.WebView;

public interface WebViewLoadedListener {
  void onWebViewLoad(WebView webView, boolean success);
}
