/*
 * Renders one line of a cart total breakdown from a TotalDetails value. The two-argument
 * constructor inflates the row layout into this view, binds its child views and fills them. init()
 * copies the title, price, quantity and colours, and shows the optional route, subscribed label
 * and licence spot lines only when the data has them. The one-argument constructor does neither,
 * so its bound fields stay null.
 */
package co.tallato.shopping_cart;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;

public class TotalDetailsItemView extends LinearLayout {
    @BindView(R.id.tv_detail)
    TextView textViewDetail;
    @BindView(R.id.tv_price)
    TextView textViewPrice;
    @BindView(R.id.llTotalDetailsView)
    LinearLayout linearLayoutTotalDetailsView;
    @BindView(R.id.quantity)
    TextView quantity;
    @BindView(R.id.origindestination)
    TextView originDestination;
    @BindView(R.id.subscribe)
    TextView subscribe;
    @BindView(R.id.licenseSpotTV)
    TextView licenseSpotTV;

    public TotalDetailsItemView(Context context, TotalDetails totalDetail) {
        super(context);
        // Inflating with this as the root attaches the layout and returns this view, so the
        // binding fills this object's own fields. It must run before init, which reads them.
        ButterKnife.bind(inflate(context, R.layout.shopping_cart_total_details, this));
        init(totalDetail);
    }

    public TotalDetailsItemView(Context context) {
        super(context);
    }

    private void init(TotalDetails totalDetail) {
        textViewDetail.setText(totalDetail.getTitle());
        textViewDetail.setTextColor(totalDetail.getTextColor());
        textViewPrice.setText(totalDetail.getPrice());
        // A price colour of 0 means none was set, so the price falls back to the text colour. For
        // example, priceColor 0 and textColor red gives a red price.
        textViewPrice.setTextColor(totalDetail.getPriceColor() != 0 ? totalDetail.getPriceColor() : totalDetail.getTextColor());
        linearLayoutTotalDetailsView.setContentDescription(totalDetail.getContentDescription());
        if (totalDetail.getOriginDestination() != null) {
            originDestination.setText(totalDetail.getOriginDestination());
            originDestination.setVisibility(VISIBLE);
            originDestination.setTextColor(totalDetail.getTextColor());
        } else {
            originDestination.setVisibility(GONE);
        }
        if (totalDetail.getSubscribed()) {
            subscribe.setText(R.string.shopping_cart_subscribed);
            subscribe.setVisibility(VISIBLE);
        } else {
            subscribe.setVisibility(GONE);
        }
		// The licence line is hidden both when the value is null and when it is an empty string.
		if (totalDetail.getLicenceSpot()!= null&& !totalDetail.getLicenceSpot().equals("")) {
			licenseSpotTV.setText(totalDetail.getLicenceSpot());
			licenseSpotTV.setVisibility(VISIBLE);
		}else{
			licenseSpotTV.setVisibility(GONE);
		}
        quantity.setText(totalDetail.getQuantity());
        quantity.setTextColor(totalDetail.getTextColor());
    }
}
