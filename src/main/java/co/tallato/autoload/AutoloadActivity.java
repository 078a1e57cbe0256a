/*
 * Hosts the autoload screen: it reads the fare media id and title from the launching intent, sets
 * the toolbar title and puts an AutoloadFragment for that fare media into R.id.container.
 */
package co.tallato.autoload;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

public class AutoloadActivity extends MasterActivity{

    private String fareMediaId, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read passing intent extra
        fareMediaId = getIntent().getStringExtra("fare_media_id");
        title = getIntent().getExtras().getString("title");

        setToolbarTitle(title);

        // replace swaps out any fragment already in the container; the second argument passed to
        // newInstance is null.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, AutoloadFragment.newInstance(fareMediaId, null))
                .commit();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_autoload;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }
}
