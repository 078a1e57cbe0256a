/*
 * Connects SimpleItemRowHolder's text and root-layout fields to the views with those ids under
 * source, requiring each to exist with the expected type. unbind clears both fields again.
 */
package co.tallato.use_tickets.passview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class SimpleItemRowHolder_ViewBinding implements Unbinder {
  private SimpleItemRowHolder target;

  @UiThread
  public SimpleItemRowHolder_ViewBinding(SimpleItemRowHolder target, View source) {
    this.target = target;

    target.textPassItem = Utils.findRequiredViewAsType(source, R.id.text_pass_item, "field 'textPassItem'", TextView.class);
    target.simpleItemRoot = Utils.findRequiredViewAsType(source, R.id.simple_item_pass_root, "field 'simpleItemRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleItemRowHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPassItem = null;
    target.simpleItemRoot = null;
  }
}
