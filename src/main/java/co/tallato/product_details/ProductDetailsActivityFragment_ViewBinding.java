/*
 * Connects ProductDetailsActivityFragment's view fields to the views under a given layout root,
 * and routes taps on the add-to-cart button to the fragment. The constructor looks up each
 * required view by id, failing if one is missing or has the wrong type. It keeps the button so
 * that its listener can be removed later. unbind reverses this by nulling every view field and
 * detaching the click listener, and it may run only once per binding.
 */
package co.tallato.product_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;

public class ProductDetailsActivityFragment_ViewBinding implements Unbinder {
  private ProductDetailsActivityFragment target;

  /**
   * Holds the add-to-cart button after binding so that unbind can clear its click listener; it is
   * null once unbound.
   */
  private View view2131296415;

  @UiThread
  public ProductDetailsActivityFragment_ViewBinding(final ProductDetailsActivityFragment target,
      View source) {
    this.target = target;

    View view;
    target.linearLayoutProductDetails = Utils.findRequiredViewAsType(source, R.id.ll_product_details, "field 'linearLayoutProductDetails'", LinearLayout.class);
    target.linearLayoutProductQuantity = Utils.findRequiredViewAsType(source, R.id.ll_product_qty, "field 'linearLayoutProductQuantity'", LinearLayout.class);
    target.imageViewProductMonochrome = Utils.findRequiredViewAsType(source, R.id.iv_product_monochrome, "field 'imageViewProductMonochrome'", ImageView.class);
    target.textViewProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'textViewProductAmount'", TextView.class);
    target.textViewProductQty = Utils.findRequiredViewAsType(source, R.id.tv_product_qty, "field 'textViewProductQty'", TextView.class);
    target.editTextProductQty = Utils.findRequiredViewAsType(source, R.id.et_product_qty, "field 'editTextProductQty'", EditText.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'textViewProductName'", TextView.class);
    target.textViewShortDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_short_description, "field 'textViewShortDesc'", TextView.class);
    target.textViewLongDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_long_description, "field 'textViewLongDesc'", TextView.class);
    // The button is first found as a plain View so that one reference can both be cast into the
    // field and receive the listener; the description string names both uses and appears in the
    // error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'buttonAddToCart' and method 'onAddToCartClickListener'");
    target.buttonAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'buttonAddToCart'", Button.class);
    view2131296415 = view;
    // DebouncingOnClickListener ignores repeated taps that arrive before the first one has been
    // handled, so a quick double tap calls onAddToCartClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToCartClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailsActivityFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutProductDetails = null;
    target.linearLayoutProductQuantity = null;
    target.imageViewProductMonochrome = null;
    target.textViewProductAmount = null;
    target.textViewProductQty = null;
    target.editTextProductQty = null;
    target.textViewProductName = null;
    target.textViewShortDesc = null;
    target.textViewLongDesc = null;
    target.buttonAddToCart = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, which nulling the
    // fields alone would not do.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
