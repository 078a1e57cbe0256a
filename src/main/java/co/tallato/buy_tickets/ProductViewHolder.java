/*
 * Row holder for a product list; the constructor has ButterKnife look up each annotated id in the
 * given row view and assign it to the matching field.
 */
package co.tallato.buy_tickets;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;

class ProductViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_single_product)
    LinearLayout linearLayoutProduct;

    @BindView(R.id.cv_product_card)
    CardView cardViewProductCard;

    @BindView(R.id.iv_product_monochrome)
    ImageView imageViewProductMonochrome;

    @BindView(R.id.tv_product_amount)
    TextView textViewProductAmount;

    @BindView(R.id.tv_product_name)
    TextView textViewProductName;

    @BindView(R.id.tv_product_short_description)
    TextView textViewProductShortDescription;

    @BindView(R.id.tv_product_qty)
    TextView textViewProductQty;

    @BindView(R.id.et_product_qty)
    EditText editTextProductQty;

    @BindView(R.id.btn_product_add_to_cart)
    Button buttonProductAddToCart;

    /**
     * Typed as a plain View, so whatever widget carries v_divider is accepted.
     */
    @BindView(R.id.v_divider)
    View viewDivider;

    @BindView(R.id.llQantityProduct)
    LinearLayout linearLayoutQantityProduct;

    @BindView(R.id.tap_for_more_info)
    TextView textViewMoreInfo;

    @BindView(R.id.iv_info)
    ImageView imageViewInfo;

    @BindView(R.id.ll_more_information)
    LinearLayout linearLayoutMoreInfo;

    /**
     * Not set here; it stays 0 until code that uses the holder assigns it.
     */
    int refPosition;

    ProductViewHolder(View view) {
        super(view);
        // Binding must come after super(view); if any annotated id is missing from the view, this
        // constructor throws.
        ButterKnife.bind(this, view);
    }
}
