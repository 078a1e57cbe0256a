package co.tallato.buy_tickets;

import android.app.Application;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.product_search.entity.EntityResult;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The earlier product list of the store (product_item cards): quantity, add to cart, and "more
 * information", which opens the product details screen.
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

    private final BuyTicketsActivityFragment fragment;
    private final List<EntityResult> entityResults = new ArrayList<>();

    public BuyTicketsAdapter(BuyTicketsActivityFragment fragment) {
        CustomerMobileApp.Companion.getComponent().inject(this);
        this.fragment = fragment;
    }

    public void updateProductList(List<EntityResult> products) {
        entityResults.clear();
        entityResults.addAll(products);
        notifyDataSetChanged();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        EntityResult entityResult = entityResults.get(position);
        holder.refPosition = position;
        String name = TextUtils.isEmpty(entityResult.getName()) ? entityResult.getLabelName() : entityResult.getName();
        holder.textViewProductName.setText(name);
        holder.textViewProductAmount.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(entityResult.getSalePrice()));
        holder.textViewProductShortDescription.setText(entityResult.getShortDescription());
        holder.editTextProductQty.setText(String.valueOf(entityResult.getQuantity() > 0 ? entityResult.getQuantity() : 1));
        holder.linearLayoutMoreInfo.setVisibility(TextUtils.isEmpty(entityResult.getLongDescription()) ? View.GONE : View.VISIBLE);
        holder.linearLayoutMoreInfo.setOnClickListener(view -> fragment.onCardViewClick(entityResult));
        holder.buttonProductAddToCart.setOnClickListener(view -> {
            String quantity = holder.editTextProductQty.getText().toString();
            if (quantity.isEmpty()) {
                return;
            }
            entityResult.setQuantity(Integer.parseInt(quantity));
            fragment.handleTheCart(entityResult, holder.cardViewProductCard);
            analyticsPlatformAdapter.storeAddToCart("Store", entityResult.getQuantity(), name, entityResult.getUuid(),
                    confHelper.getConfigurationPurchaseOptionsCurrency(entityResult.getSalePrice()));
        });
    }

    @Override
    public int getItemCount() {
        return entityResults.size();
    }
}
