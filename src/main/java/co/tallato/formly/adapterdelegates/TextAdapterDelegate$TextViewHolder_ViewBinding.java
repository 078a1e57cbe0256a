/*
 * Attaches TextViewHolder's single text view to R.id.textView in the item layout and clears it on
 * unbind; a missing or mistyped view throws when binding, and a second unbind throws too.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import co.tallato.R;

public class TextAdapterDelegate$TextViewHolder_ViewBinding implements Unbinder {
  private TextAdapterDelegate.TextViewHolder target;

  @UiThread
  public TextAdapterDelegate$TextViewHolder_ViewBinding(TextAdapterDelegate.TextViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextAdapterDelegate.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as used up.
    this.target = null;

    target.textView = null;
  }
}
