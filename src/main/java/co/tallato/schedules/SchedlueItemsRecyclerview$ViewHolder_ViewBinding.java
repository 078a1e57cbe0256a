/*
 * ButterKnife binding for the schedule row holder. The constructor looks up four required text
 * views by id and assigns them to the holder's fields, failing if a view is missing or has the
 * wrong type. unbind nulls those fields and the stored target.
 */
package co.tallato.schedules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class SchedlueItemsRecyclerview$ViewHolder_ViewBinding implements Unbinder {
  private SchedlueItemsRecyclerview.ViewHolder target;

  @UiThread
  public SchedlueItemsRecyclerview$ViewHolder_ViewBinding(SchedlueItemsRecyclerview.ViewHolder target,
      View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_item0, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedlueItemsRecyclerview.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
  }
}
