/*
 * Attaches a DatePickerViewHolder's edit text, its input layout and a text view to views found by
 * id in the item layout, and clears them on unbind. Each lookup throws if the id is missing or the
 * view is of a different type.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import co.tallato.R;

public class DatePickerAdapterDelegate$DatePickerViewHolder_ViewBinding implements Unbinder {
  private DatePickerAdapterDelegate.DatePickerViewHolder target;

  @UiThread
  public DatePickerAdapterDelegate$DatePickerViewHolder_ViewBinding(DatePickerAdapterDelegate.DatePickerViewHolder target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.tv_edit_text, "field 'editText'", TextInputEditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.tl_edit_text, "field 'textInputLayout'", TextInputLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerAdapterDelegate.DatePickerViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws here rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.textInputLayout = null;
    target.textView = null;
  }
}
