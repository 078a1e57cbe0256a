/*
 * Fills the row holder's four view fields from the row view and nulls them on unbind. The
 * constructor throws if any view is missing or has the wrong type.
 */
package co.tallato.buy_tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CustomSpinnerSelection;

public class StoreFiltersViewHolder_ViewBinding implements Unbinder {
  private StoreFiltersViewHolder target;

  @UiThread
  public StoreFiltersViewHolder_ViewBinding(StoreFiltersViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, com.facebook.R.id.title, "field 'textView'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.spinner, "field 'spinner'", CustomSpinnerSelection.class);
    target.clear = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.clear, "field 'clear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFiltersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the null check instead
    // of touching the holder.
    this.target = null;

    target.container = null;
    target.textView = null;
    target.spinner = null;
    target.clear = null;
  }
}
