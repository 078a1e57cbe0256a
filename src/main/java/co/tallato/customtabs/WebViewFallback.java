/*
 * Implements the fallback by starting WebViewActivity from the given context and passing the URI,
 * turned into a string, under the "url" extra.
 */
package co.tallato.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import co.tallato.webview.WebViewActivity;

/**
 * Shows the page in the app's own web view.
 */
public class WebViewFallback implements CustomTabsActivityHelper.CustomTabFallback {

    @Override
    public void openUri(Context context, Uri uri) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", uri.toString());
        context.startActivity(intent);
    }
}
