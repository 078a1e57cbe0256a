/*
 * Shows the page at the URL passed to newInstance in a JavaScript-enabled WebView, with a progress
 * bar visible from each page's start until it finishes. A file: URL loads as soon as the view is
 * created. Any other URL loads only when onOnline is called. The loaded flag limits loading to
 * once per fragment and tells onOffline whether the error dialog is still needed.
 */
package co.tallato.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Loads one url in a web view; pages from the network wait for a connection.
 */
public class WebViewFragment extends BaseMvpFragment<MvpView, MvpBasePresenter<MvpView>> implements MvpView {

    private static final String ARG_URL = "url";

    private WebView webView;
    private ProgressBar progressBar;

    private boolean loaded;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public MvpBasePresenter<MvpView> createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The views are looked up before the base class's onViewCreated runs, so any override it
        // reaches finds them set, such as setBackgroundThemeColors, which uses webView.
        webView = view.findViewById(R.id.web_view);
        progressBar = view.findViewById(R.id.web_view_progress);
        super.onViewCreated(view, savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        String url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
        if (url != null && url.startsWith("file:")) {
            load(url);
        }
    }

    private void load(String url) {
        // A null URL is ignored, and loaded is set before loadUrl, so a second onOnline does not
        // reload the page over itself.
        if (url != null && !loaded) {
            loaded = true;
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onOnline() {
        load(getArguments() != null ? getArguments().getString(ARG_URL) : null);
    }

    @Override
    protected void onOffline() {
        // Once a page has loaded, losing the connection leaves it showing; before that, the
        // spinner is hidden and the error dialog is shown instead.
        if (!loaded) {
            progressBar.setVisibility(View.GONE);
            connectionErrorDialog();
        }
    }

    @Override
    protected void setDataThemeColors() {
    }

    /**
     * Only the background colour is themed; the data and accent overrides leave the page's own
     * colours alone.
     */
    @Override
    protected void setBackgroundThemeColors() {
        webView.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
    }

    @Override
    protected void setAccentThemeColors() {
    }
}
