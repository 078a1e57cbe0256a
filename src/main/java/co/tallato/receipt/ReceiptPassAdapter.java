/*
 * Shows receipt order items as cards in a RecyclerView. setProducts replaces the backing list and
 * triggers a refresh. RecyclerView then sizes the list with getItemCount and calls
 * onBindViewHolder for each position, which fills a ReceiptPassViewHolder from the item's product
 * and first pass. Texts, amounts and colors come from ConfHelper, which the constructor injects.
 * The two private helpers return an empty string when there is nothing to show, and that hides
 * their line.
 */
package co.tallato.receipt;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.common.Itinerary;
import co.tallato.sdk.model.common.OrderItem;
import co.tallato.sdk.model.common.Pass;
import co.tallato.sdk.model.common.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ReceiptPassAdapter extends RecyclerView.Adapter<ReceiptPassViewHolder> {
    /**
     * The adapter owns this list. setProducts copies into it, so later edits to the caller's list
     * are not seen here.
     */
    private final List<OrderItem> orderItems = new ArrayList<>();

    @Inject
    ConfHelper confHelper;

    ReceiptPassAdapter() {
        // This must run before any bind, since onBindViewHolder reads confHelper on every call.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    void setProducts(List<OrderItem> orderItems) {
        // A null or empty list is ignored, so the items already shown stay on screen rather than
        // being cleared.
        if (orderItems != null && !orderItems.isEmpty()) {
            this.orderItems.clear();
            this.orderItems.addAll(orderItems);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public ReceiptPassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.receipt_ticket_item, parent, false);
        return new ReceiptPassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReceiptPassViewHolder holder, int position) {
        OrderItem orderItem = this.orderItems.get(position);
        // Only items with a product are bound; for any other item the holder's views are left as
        // they are.
        if (orderItem.getProduct() != null) {
            Product product = orderItem.getProduct();
            holder.ticketTitle.setText(product.getLabelName());
            holder.ticketSubType.setText(" (" + product.getSubTypeName() + ")");
            // The price text is ConfHelper's string for the sale price, then a space, then the
            // configured currency code.
            holder.ticketPrice.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(product.getSalePrice()) + " " +
                    confHelper.getConfigurationPurchaseOptionsCurrencyCode());
            if (orderItem.getPasses() != null && orderItem.getPasses().size() > 0) {
                // Only the first pass feeds the route line, and the product organization's setting
                // picks long or short names.
                String originDestination = getOriginDestination(
                        confHelper.isDisplayLongNameForOd(orderItem.getProduct().getOrganizationUuid()),
                        orderItem.getPasses().get(0)
                );
                if (!originDestination.equals("")) {
                    holder.ticketOriginDestination.setText(originDestination);
                    holder.ticketOriginDestination.setVisibility(View.VISIBLE);
                } else {
                    holder.ticketOriginDestination.setVisibility(View.GONE);
                }

                if (!getLicenseAndSpot(orderItem).equals("")) {
                    holder.ticketLicenceSpot.setText(getLicenseAndSpot(orderItem));
                    holder.ticketLicenceSpot.setVisibility(View.VISIBLE);
                } else {
                    holder.ticketLicenceSpot.setVisibility(View.GONE);
                }
            }

            // The discount row is made visible only for a positive discount, and its amount gets a
            // leading minus.
            if (orderItem.getDiscount() > 0) {
                holder.linearLayoutDiscount.setVisibility(View.VISIBLE);
                holder.textViewDiscount.setText("-" + confHelper.getConfigurationPurchaseOptionsCurrencySymbol(orderItem.getDiscount()));
            }

            // Colors are reapplied on every bind so that a recycled card always shows the
            // configured theme.
            int dataThemePrimaryTextColorInt = this.confHelper.getDataThemePrimaryTextColor();
            holder.ticketTitle.setTextColor(dataThemePrimaryTextColorInt);
            holder.ticketSubType.setTextColor(dataThemePrimaryTextColorInt);
            holder.ticketPrice.setTextColor(dataThemePrimaryTextColorInt);
            holder.ticketUseByDate.setTextColor(dataThemePrimaryTextColorInt);
            holder.ticketLicenceSpot.setTextColor(dataThemePrimaryTextColorInt);
            holder.ticketOriginDestination.setTextColor(dataThemePrimaryTextColorInt);
            holder.cardViewReceiptsTicketItem.setCardBackgroundColor(this.confHelper.getDataThemeBackgroundColor());
        }
    }

    /**
     * Returns "origin > destination". When filter attributes exist, names come from the
     * itinerary's name maps, keyed by the device language. Otherwise they come from pass
     * attributes, with each *_name falling back to *_code. For example, origin_name absent,
     * origin_code "A" and destination_name "B" give "A > B". If either end is still null, the
     * result is the empty string.
     */
    private String getOriginDestination(Boolean pIsLongNamePref, Pass pass) {
        String org = null, dest = null;
        if (pass.getFilterAttributes()!=null && !pass.getFilterAttributes().equals("")) {
            Itinerary itinerary = pass.getFilterAttributes().getItinerary();
            org = itinerary != null && itinerary.getOrigin() != null ? pIsLongNamePref ? itinerary.getOrigin().getLongName().get(Locale.getDefault().getLanguage()) : itinerary.getOrigin().getShortName().get(Locale.getDefault().getLanguage()) : null;
            dest = itinerary != null && itinerary.getDestination() != null ? pIsLongNamePref ? itinerary.getDestination().getLongName().get(Locale.getDefault().getLanguage()) : itinerary.getDestination().getShortName().get(Locale.getDefault().getLanguage()) : null;
        } else {
            org = pass.getAttribute("origin_name");
            dest = pass.getAttribute("destination_name");
            if (org == null) {
                org = pass.getAttribute("origin_code");
            }

            if (dest == null) {
                dest = pass.getAttribute("destination_code");
            }
        }

        return org!=null && dest!=null ? org + " > " + dest : "";
    }

    @Override
    public int getItemCount() {
        return this.orderItems.size();
    }

    /**
     * Joins the first pass's plate and spot as "plate / spot", so "ABC123" and "7" give "ABC123 /
     * 7". Both must be non-empty. Otherwise, or if a lookup throws (for example on a null plate),
     * the empty string is returned and the exception is only printed.
     */
    private String getLicenseAndSpot(OrderItem orderItem) {
        String value = "";
        try {
            if (orderItem.getPasses().get(0).getInputFields() != null
                    && !orderItem.getPasses().get(0).getInputFields().getLicensePlateNumber().isEmpty()
                    && !orderItem.getPasses().get(0).getInputFields().getSpotNumber().isEmpty())
                value = orderItem.getPasses().get(0).getInputFields().getLicensePlateNumber() + " / " + orderItem.getPasses().get(0).getInputFields().getSpotNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
