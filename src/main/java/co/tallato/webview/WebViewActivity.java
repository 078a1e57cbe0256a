/*
 * Resolves the page address and toolbar title from the launching intent and hands the address to a
 * WebViewFragment. The fragment is added only on first creation; after recreation the fragment
 * manager restores it, while the title is set again because onCreate runs each time.
 */
package co.tallato.webview;

import android.os.Bundle;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.MasterActivity;

import java.io.Serializable;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shows one web page. The page comes as the "url" extra, or as an extra holding a one-entry map of
 * title to url.
 */
public class WebViewActivity extends MasterActivity {

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomerMobileApp.Companion.getComponent().inject(this);
        String url = getIntent().getStringExtra("url");
        // Each extra is checked, and every entry of every Map extra overwrites the title and url,
        // so with several entries the last one iterated wins; with no Map extra, url stays null
        // and is passed on as null.
        if (url == null && getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Serializable extra = getIntent().getSerializableExtra(key);
                if (extra instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) extra).entrySet()) {
                        setToolbarTitle(String.valueOf(entry.getKey()));
                        url = String.valueOf(entry.getValue());
                    }
                }
            }
        }
        // Adding the fragment again on recreation would replace the instance the fragment manager
        // restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, WebViewFragment.newInstance(url))
                    .commit();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_web_view;
    }
}
