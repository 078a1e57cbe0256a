/*
 * Holds one filter row's title, spinner, clear icon and container views. ButterKnife binds them
 * when the holder is constructed, so the adapter can use the fields directly.
 */
package co.tallato.buy_tickets;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.flamingo.R;
import co.tallato.widgets.CustomSpinnerSelection;

class StoreFiltersViewHolder extends RecyclerView.ViewHolder {
    @BindView(com.facebook.R.id.title)
    TextView textView;
    @BindView(R.id.spinner)
    CustomSpinnerSelection spinner;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(co.tallato.R.id.container)
    LinearLayout container;

    StoreFiltersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
