/*
 * Wires BuyTicketsActivityFragment to its layout. The constructor finds each required view under
 * source by id, casts it to the field's type and stores it in the fragment. For clickable views it
 * also keeps the view here and attaches a debounced listener that calls a fragment method. unbind
 * undoes this, nulling the fragment's fields and detaching every listener it attached. The binding
 * is built once on the UI thread and unbound at most once; a second unbind throws because target
 * is already null.
 */
package co.tallato.buy_tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;

public class BuyTicketsActivityFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are gone.
   */
  private BuyTicketsActivityFragment target;

  /**
   * Views with listeners are kept in their own fields so that unbind can still detach the
   * listeners after it has nulled the fragment's fields.
   */
  private View viewIvCategory;

  private View viewLlCategorySelection;

  private View viewTvCategory;

  private View viewTvCategoryName;

  private View viewBtnRetry;

  private View viewRlCategorySelection;

  private View viewBtnUpdateFiltersNoProducts;

  private View viewBtnUpdateFiltersLoadingProducts;

  /**
   * Lookups run in order, and the first missing or wrongly typed view throws, leaving the fields
   * bound so far in place.
   */
  @UiThread
  public BuyTicketsActivityFragment_ViewBinding(final BuyTicketsActivityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the quoted text names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_category, "field 'imageViewCategory' and method 'onCategorySelectionViewClicked'");
    target.imageViewCategory = Utils.castView(view, R.id.iv_category, "field 'imageViewCategory'", ImageView.class);
    viewIvCategory = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by a post to the main thread, so a burst of clicks on any of these views runs one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes the listener.
        target.onCategorySelectionViewClicked();
      }
    });
    target.imageViewLoadingProducts = Utils.findRequiredViewAsType(source, R.id.iv_loading_products_list, "field 'imageViewLoadingProducts'", ImageView.class);
    // Together with the icon, the two text views and the relative layout, this makes five views
    // that all route to onCategorySelectionViewClicked, so a tap on any of them is handled the
    // same way.
    view = Utils.findRequiredView(source, R.id.ll_category_selection, "field 'linearLayoutCategorySelection' and method 'onCategorySelectionViewClicked'");
    target.linearLayoutCategorySelection = Utils.castView(view, R.id.ll_category_selection, "field 'linearLayoutCategorySelection'", LinearLayout.class);
    viewLlCategorySelection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategorySelectionViewClicked();
      }
    });
    target.linearLayoutLoadingProductsList = Utils.findRequiredViewAsType(source, R.id.ll_loading_products_list, "field 'linearLayoutLoadingProductsList'", LinearLayout.class);
    target.circleBorderImageViewNoProducts = Utils.findRequiredViewAsType(source, R.id.iv_no_products, "field 'circleBorderImageViewNoProducts'", CircleBorderImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'textViewCategory' and method 'onCategorySelectionViewClicked'");
    target.textViewCategory = Utils.castView(view, R.id.tv_category, "field 'textViewCategory'", TextView.class);
    viewTvCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategorySelectionViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_category_name, "field 'textViewCategoryName' and method 'onCategorySelectionViewClicked'");
    target.textViewCategoryName = Utils.castView(view, R.id.tv_category_name, "field 'textViewCategoryName'", TextView.class);
    viewTvCategoryName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategorySelectionViewClicked();
      }
    });
    target.progressViewLayoutLoadingProducts = Utils.findRequiredViewAsType(source, R.id.pvl_loading_products_list, "field 'progressViewLayoutLoadingProducts'", ProgressViewLayout.class);
    // The retry button is the only view here that routes to onClickRetryButton.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'buttonRetry' and method 'onClickRetryButton'");
    target.buttonRetry = Utils.castView(view, R.id.btn_retry, "field 'buttonRetry'", Button.class);
    viewBtnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetryButton();
      }
    });
    // This and the other lookups without a listener are stored only in the fragment; this binding
    // keeps no reference of its own to them.
    target.linearLayoutLodingErrorText = Utils.findRequiredViewAsType(source, R.id.ll_loading_error_texts, "field 'linearLayoutLodingErrorText'", LinearLayout.class);
    target.linearLayoutNoProductsText = Utils.findRequiredViewAsType(source, R.id.ll_no_products_texts, "field 'linearLayoutNoProductsText'", LinearLayout.class);
    target.linearLayoutDeviceTimeError = Utils.findRequiredViewAsType(source, R.id.ll_device_time_error_view, "field 'linearLayoutDeviceTimeError'", LinearLayout.class);
    target.linearLayoutLoadingError = Utils.findRequiredViewAsType(source, R.id.ll_loading_error, "field 'linearLayoutLoadingError'", LinearLayout.class);
    // These network-error views take their ids from co.tallato.flamingo.R, as do the first two
    // entries of textViewsLoadingCategories below.
    target.linearLayoutNetworkConnectivityErrorView = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkConnectivityErrorView'", LinearLayout.class);
    target.linearLayoutNoNetworkText = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
    target.linearLayoutNoProducts = Utils.findRequiredViewAsType(source, R.id.ll_no_products, "field 'linearLayoutNoProducts'", LinearLayout.class);
    target.recyclerViewProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'recyclerViewProductList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_selection, "field 'relativeLayoutCategorySelection' and method 'onCategorySelectionViewClicked'");
    target.relativeLayoutCategorySelection = Utils.castView(view, R.id.rl_category_selection, "field 'relativeLayoutCategorySelection'", LinearLayout.class);
    viewRlCategorySelection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategorySelectionViewClicked();
      }
    });
    target.relativeLayoutProductList = Utils.findRequiredViewAsType(source, R.id.rl_product_list, "field 'relativeLayoutProductList'", RelativeLayout.class);
    target.swipeRefreshLayoutProductList = Utils.findRequiredViewAsType(source, R.id.srl_product_list, "field 'swipeRefreshLayoutProductList'", SwipeRefreshLayout.class);
    // These two buttons get no field of their own here, only a listener calling onUpdateFilters;
    // they are bound a second time as the two entries of target.button.
    view = Utils.findRequiredView(source, R.id.btn_update_filters_no_products, "method 'onUpdateFilters'");
    viewBtnUpdateFiltersNoProducts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_filters_loading_products, "method 'onUpdateFilters'");
    viewBtnUpdateFiltersLoadingProducts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateFilters();
      }
    });
    // Utils.listOf keeps argument order, so index 0 is the network error image and index 1 the
    // loading error image.
    target.circleBorderImageView = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_network_error, "field 'circleBorderImageView'", CircleBorderImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_loading_error, "field 'circleBorderImageView'", CircleBorderImageView.class));
    // The same two views as the onUpdateFilters buttons above, looked up again by id; index 0 is
    // the no-products button.
    target.button = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_update_filters_no_products, "field 'button'", Button.class),
        Utils.findRequiredViewAsType(source, R.id.btn_update_filters_loading_products, "field 'button'", Button.class));
    // Eight text views in fixed order, two each from the network error, no products, loading
    // products and loading error blocks, so code that indexes this list depends on that order.
    target.textViewsLoadingCategories = Utils.listOf(
        Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.tv_network_error_1, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.tv_network_error_2, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_no_products_1, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_no_products_2, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_loading_products_1, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_loading_products_2, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_loading_error_1, "field 'textViewsLoadingCategories'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_loading_error_2, "field 'textViewsLoadingCategories'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyTicketsActivityFragment target = this.target;
    // Stops a second unbind before it reaches the view fields below, which the first unbind has
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree, so that tree
    // can be collected once the view is gone.
    target.imageViewCategory = null;
    target.imageViewLoadingProducts = null;
    target.linearLayoutCategorySelection = null;
    target.linearLayoutLoadingProductsList = null;
    target.circleBorderImageViewNoProducts = null;
    target.textViewCategory = null;
    target.textViewCategoryName = null;
    target.progressViewLayoutLoadingProducts = null;
    target.buttonRetry = null;
    target.linearLayoutLodingErrorText = null;
    target.linearLayoutNoProductsText = null;
    target.linearLayoutDeviceTimeError = null;
    target.linearLayoutLoadingError = null;
    target.linearLayoutNetworkConnectivityErrorView = null;
    target.linearLayoutNoNetworkText = null;
    target.linearLayoutNoProducts = null;
    target.recyclerViewProductList = null;
    target.relativeLayoutCategorySelection = null;
    target.relativeLayoutProductList = null;
    target.swipeRefreshLayoutProductList = null;
    // Only the list references are cleared; the views inside them are not touched.
    target.circleBorderImageView = null;
    target.button = null;
    target.textViewsLoadingCategories = null;
    // Each listener is removed before its view field is cleared; after this the views no longer
    // reach the fragment through a listener.
    viewIvCategory.setOnClickListener(null);
    viewIvCategory = null;
    viewLlCategorySelection.setOnClickListener(null);
    viewLlCategorySelection = null;
    viewTvCategory.setOnClickListener(null);
    viewTvCategory = null;
    viewTvCategoryName.setOnClickListener(null);
    viewTvCategoryName = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewRlCategorySelection.setOnClickListener(null);
    viewRlCategorySelection = null;
    viewBtnUpdateFiltersNoProducts.setOnClickListener(null);
    viewBtnUpdateFiltersNoProducts = null;
    viewBtnUpdateFiltersLoadingProducts.setOnClickListener(null);
    viewBtnUpdateFiltersLoadingProducts = null;
  }
}
