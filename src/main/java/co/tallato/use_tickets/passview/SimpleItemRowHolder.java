/*
 * Shows one line of text inside a pass card, coloured from the app theme. For fare media whose row
 * item is display_name, the line is filled with the fare medium's nickname. bindPass only
 * recolours the text, while bindFareMedium sets both colour and text.
 */
package co.tallato.use_tickets.passview;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.RowType;

class SimpleItemRowHolder extends BaseItemRowHolder {

    private final RowType simpleItemRowType;
    @BindView(R.id.text_pass_item) TextView textPassItem;
    @BindView(R.id.simple_item_pass_root) LinearLayout simpleItemRoot;

    SimpleItemRowHolder(@NonNull RowType simpleItemRowType, @NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_row_item_pass_view, parent, false));

        ButterKnife.bind(this, rootView);
        this.simpleItemRowType = simpleItemRowType;

        // The text view is made visible only when the row type names an item; otherwise it keeps
        // the visibility declared in the layout.
        if (simpleItemRowType.getItem() != null) {

            textPassItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindPass(@NonNull Pass pass, boolean isUnavailable) {

        applyTheme();
    }

    private void applyTheme() {

        int textColor = confHelper.getHeaderThemePrimaryTextColor();

        textPassItem.setTextColor(textColor);
    }

    @Override
    public void bindFareMedium(FareMedium fareMedium) {

        // A null item, like any item other than "display_name", leaves the text unchanged.
        String item = simpleItemRowType.getItem();

        if (item == null) return;
        switch (item) {

            // Example: with item "display_name" and a fare medium nicknamed "Work card", the row
            // shows "Work card" in the accent text colour.
            case "display_name":

                textPassItem.setTextColor(confHelper.getAccentThemePrimaryTextColor());
                textPassItem.setText(fareMedium.getNickname());
        }
    }
}
