/*
 * Binds the fragment's view fields to the inflated layout, wires four clicks to its handler
 * methods, and undoes both in unbind. The constructor looks up every view by id in source and
 * fails on any that is missing. It keeps each clickable view in a field so that view's listener
 * can be cleared later. unbind may run once per instance and clears the fragment's fields so they
 * no longer hold the views.
 */
package co.tallato.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.flamingo.R;
import co.tallato.widgets.IndefinitePagerIndicator;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class ManageCardsFragment_ViewBinding implements Unbinder {
  private ManageCardsFragment target;

  /**
   * Held so unbind can detach the load-money card's listener.
   */
  private View view2131296485;

  /**
   * Held so unbind can detach the add-products card's listener.
   */
  private View view2131296484;

  /**
   * Held so unbind can detach the left arrow's listener.
   */
  private View view2131297440;

  /**
   * Held so unbind can detach the right arrow's listener.
   */
  private View view2131297491;

  @UiThread
  public ManageCardsFragment_ViewBinding(final ManageCardsFragment target, View source) {
    this.target = target;

    View view;
    // This id comes from the imported co.tallato.flamingo.R, while the other ids are qualified
    // with co.tallato.R or co.tallato.data.R.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, co.tallato.data.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.indefinitePagerIndicator = Utils.findRequiredViewAsType(source, co.tallato.R.id.indefinitePagerIndicator, "field 'indefinitePagerIndicator'", IndefinitePagerIndicator.class);
    // Lookup and cast are split so the raw view can be kept for its listener. The message names
    // both the field and the method, so a missing view reports what it was needed for.
    view = Utils.findRequiredView(source, co.tallato.R.id.cardViewLoadMoney, "field 'cardViewLoadMoney' and method 'onCardViewLoadMoneyClick'");
    target.cardViewLoadMoney = Utils.castView(view, co.tallato.R.id.cardViewLoadMoney, "field 'cardViewLoadMoney'", CardView.class);
    view2131296485 = view;
    // DebouncingOnClickListener ignores a click arriving right after another, so a double tap
    // starts one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewLoadMoneyClick();
      }
    });
    view = Utils.findRequiredView(source, co.tallato.R.id.cardViewAddProducts, "field 'cardViewAddProducts' and method 'onCardViewAddProductsClick'");
    target.cardViewAddProducts = Utils.castView(view, co.tallato.R.id.cardViewAddProducts, "field 'cardViewAddProducts'", CardView.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewAddProductsClick();
      }
    });
    target.recyclerViewCardDetails = Utils.findRequiredViewAsType(source, co.tallato.R.id.recyclerViewCardDetails, "field 'recyclerViewCardDetails'", RecyclerView.class);
    target.textViewCardDetails = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewCardDetails, "field 'textViewCardDetails'", TextView.class);
    target.imageViewAddPasses = Utils.findRequiredViewAsType(source, co.tallato.R.id.imageViewAddPasses, "field 'imageViewAddPasses'", ImageView.class);
    target.imageViewLoadMoney = Utils.findRequiredViewAsType(source, co.tallato.R.id.imageViewLoadMoney, "field 'imageViewLoadMoney'", ImageView.class);
    view = Utils.findRequiredView(source, co.tallato.R.id.tv_left_arrow, "field 'leftArrow' and method 'leftArrowClicked'");
    target.leftArrow = Utils.castView(view, co.tallato.R.id.tv_left_arrow, "field 'leftArrow'", AppCompatImageView.class);
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, co.tallato.R.id.tv_right_arrow, "field 'rightArrow' and method 'rightArrowClicked'");
    target.rightArrow = Utils.castView(view, co.tallato.R.id.tv_right_arrow, "field 'rightArrow'", AppCompatImageView.class);
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightArrowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCardsFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to views that are going away.
    target.emptyStateLayout = null;
    target.recyclerView = null;
    target.indefinitePagerIndicator = null;
    target.cardViewLoadMoney = null;
    target.cardViewAddProducts = null;
    target.recyclerViewCardDetails = null;
    target.textViewCardDetails = null;
    target.imageViewAddPasses = null;
    target.imageViewLoadMoney = null;
    target.leftArrow = null;
    target.rightArrow = null;

    // Each listener still references the fragment, so removing it here ends that link from the
    // view side.
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
  }
}
