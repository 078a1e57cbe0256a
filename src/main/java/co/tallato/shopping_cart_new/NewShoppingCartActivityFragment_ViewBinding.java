/*
 * Binds the cart fragment's view fields to views found by id in the inflated layout and wires two
 * button clicks to the fragment's handlers. The constructor looks up each required view, which
 * fails if a view is missing or of the wrong type. It keeps the two clicked views so unbind can
 * later detach their listeners. unbind clears every bound field and both listeners, and it may be
 * called only once per binding.
 */
package co.tallato.shopping_cart_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;

public class NewShoppingCartActivityFragment_ViewBinding implements Unbinder {
  private NewShoppingCartActivityFragment target;

  /**
   * Kept only so that unbind can remove the buy-tickets button's click listener.
   */
  private View view2131296417;

  /**
   * Kept only so that unbind can remove the checkout button's click listener.
   */
  private View view2131296419;

  @UiThread
  public NewShoppingCartActivityFragment_ViewBinding(final NewShoppingCartActivityFragment target,
      View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rl_shopping_cart, "field 'rootLayout'", LinearLayout.class);
    target.recyclerViewProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'recyclerViewProductList'", RecyclerView.class);
    target.linearLayoutEmptyShoppingCart = Utils.findRequiredViewAsType(source, R.id.ll_empty_shopping_cart, "field 'linearLayoutEmptyShoppingCart'", LinearLayout.class);
    target.linearLayoutEmptyCartText = Utils.findRequiredViewAsType(source, R.id.ll_empty_cart_texts, "field 'linearLayoutEmptyCartText'", LinearLayout.class);
    // One lookup serves both the field and the click handler, and the message names both in case
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets_empty_cart, "field 'buttonBuyTickets' and method 'onBuyTicketsButtonClick'");
    target.buttonBuyTickets = Utils.castView(view, R.id.btn_buy_tickets_empty_cart, "field 'buttonBuyTickets'", Button.class);
    view2131296417 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsButtonClick();
      }
    });
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'textViewTotal'", TextView.class);
    target.relativeLayoutTotalShoppingCart = Utils.findRequiredViewAsType(source, R.id.rlTotalShoppingCart, "field 'relativeLayoutTotalShoppingCart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_checkout, "field 'buttonCheckOut' and method 'onButtonCheckOutClick'");
    target.buttonCheckOut = Utils.castView(view, R.id.btn_checkout, "field 'buttonCheckOut'", Button.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCheckOutClick();
      }
    });
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field 'tvTotalTitle'", TextView.class);
    // A one-element list holding the tv_empty_cart_1 view, matching the single id in the
    // fragment's @BindViews.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_empty_cart_1, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShoppingCartActivityFragment target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view without keeping the old view
    // hierarchy reachable.
    target.rootLayout = null;
    target.recyclerViewProductList = null;
    target.linearLayoutEmptyShoppingCart = null;
    target.linearLayoutEmptyCartText = null;
    target.buttonBuyTickets = null;
    target.textViewTotal = null;
    target.relativeLayoutTotalShoppingCart = null;
    target.buttonCheckOut = null;
    target.tvTotalTitle = null;
    target.textViews = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
