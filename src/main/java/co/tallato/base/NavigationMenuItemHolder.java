/*
 * Row view holder for the navigation menu; ButterKnife fills its icon and title views from the
 * inflated row, and the adapter sets their content on each bind.
 */
package co.tallato.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.R;
import co.tallato.widgets.dynamicmenu.AbstractMenuItemAdapter;

class NavigationMenuItemHolder extends AbstractMenuItemAdapter.AbstractMenuItemHolder {

    @BindView(R.id.navigation_item_image)
    ImageView image;
    @BindView(R.id.navigation_item_text)
    TextView text;

    NavigationMenuItemHolder(View itemView) {
        super(itemView);
    }
}
