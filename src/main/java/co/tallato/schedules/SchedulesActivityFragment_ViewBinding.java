/*
 * Connects the schedules fragment to its layout. The constructor finds each required view in the
 * source hierarchy, casts it to the field's type and stores it on the fragment. It also attaches
 * click listeners to the buy, date and swap views that call the fragment's handlers. unbind
 * reverses this by clearing the fragment's view fields and detaching those listeners, and it may
 * run only once per binding.
 */
package co.tallato.schedules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;

public class SchedulesActivityFragment_ViewBinding implements Unbinder {
  private SchedulesActivityFragment target;

  /**
   * References to the three clicked views are kept so unbind can remove their listeners.
   */
  private View view2131296416;

  private View view2131296561;

  private View view2131296785;

  @UiThread
  public SchedulesActivityFragment_ViewBinding(final SchedulesActivityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view is missing or of another type, naming the field in
    // the message.
    target.tv_item0 = Utils.findRequiredViewAsType(source, R.id.tv_item0, "field 'tv_item0'", TextView.class);
    target.tv_item1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv_item1'", TextView.class);
    target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.tv_item3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tv_item3'", TextView.class);
    // The recycler view id comes from the data module's resources rather than this package's R.
    target.recyclerView = Utils.findRequiredViewAsType(source, co.tallato.data.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets, "field 'btn_buy_tickets' and method 'onBuyClick'");
    target.btn_buy_tickets = Utils.castView(view, R.id.btn_buy_tickets, "field 'btn_buy_tickets'", Button.class);
    view2131296416 = view;
    // DebouncingOnClickListener ignores a bound click that follows another before the main thread
    // runs its reset, so a quick double tap runs onBuyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBuyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.date, "field 'btn_date' and method 'onDatePickerButtonClickListener'");
    target.btn_date = Utils.castView(view, R.id.date, "field 'btn_date'", Button.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDatePickerButtonClickListener();
      }
    });
    target.schedules_LL = Utils.findRequiredViewAsType(source, R.id.schedules_LL, "field 'schedules_LL'", LinearLayout.class);
    target.originSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_origin, "field 'originSpinner'", Spinner.class);
    target.destinationSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_destination, "field 'destinationSpinner'", Spinner.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_swap, "field 'iv_swap' and method 'onSwapImageClick'");
    target.iv_swap = Utils.castView(view, R.id.iv_swap, "field 'iv_swap'", ImageView.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSwapImageClick();
      }
    });
    target.tvNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.tvNoDataAvailable, "field 'tvNoDataAvailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulesActivityFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding onto a view hierarchy it no longer
    // shows.
    target.tv_item0 = null;
    target.tv_item1 = null;
    target.tv_item2 = null;
    target.tv_item3 = null;
    target.recyclerView = null;
    target.btn_buy_tickets = null;
    target.btn_date = null;
    target.schedules_LL = null;
    target.originSpinner = null;
    target.destinationSpinner = null;
    target.header = null;
    target.iv_swap = null;
    target.tvNoDataAvailable = null;

    // Listeners are removed from the stored views so those views no longer reference this binding
    // or the fragment.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
  }
}
