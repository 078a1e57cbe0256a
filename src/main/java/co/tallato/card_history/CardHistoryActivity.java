/*
 * Hosts the card-history screen: it reads the fare medium and title from the launching intent's
 * extras, sets the toolbar title and places a CardHistoryFragment for that fare medium in the
 * container.
 */
package co.tallato.card_history;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;
import co.tallato.domain.model.fare_medium.FareMedium;

public class CardHistoryActivity extends MasterActivity{

    private FareMedium fareMedium;
    private static final String FARE_MEDIA = "fare_media";
    private String title;

    @Override
    protected int getLayoutRes(){
        return R.layout.activity_card_history;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras are read through getExtras(), so the launching intent must carry a bundle
        // with a fare medium under FARE_MEDIA.
        fareMedium = getIntent().getExtras().getParcelable(FARE_MEDIA);

        title = getIntent().getExtras().getString("title");
        setToolbarTitle(title);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, CardHistoryFragment.newInstance(fareMedium))
                    .commit();
    }
}
