/*
 * RecyclerView adapter whose fields are filled from the app's Dagger component when it is
 * constructed; each row view is inflated from product_item and wrapped in a ProductViewHolder, and
 * binding records only the position.
 */
package co.tallato.buy_tickets;

import android.app.Application;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The earlier product list of the store (product_item cards). The store shows its products
 * through {@link BuyProductsAdapter}; this one keeps the members its committed injector sets.
 */
public class BuyTicketsAdapter extends RecyclerView.Adapter<ProductViewHolder> {
    @Inject
    Application application;
    @Inject
    ConfHelper confHelper;
    @Inject
    Gson gson;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    public BuyTicketsAdapter() {
        // Injection runs in the constructor, so the fields are set before any RecyclerView
        // callback can run.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds item views itself; parent is still
        // passed so the layout params come from it.
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // Holders are reused, so refPosition is overwritten on every bind and holds the position
        // of the latest one.
        holder.refPosition = position;
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
