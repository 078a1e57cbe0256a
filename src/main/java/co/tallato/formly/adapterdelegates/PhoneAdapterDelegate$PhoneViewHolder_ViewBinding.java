/*
 * Connects the phone row's layout to the three view fields of
 * PhoneAdapterDelegate.PhoneViewHolder, and later clears them. The constructor must run with the
 * holder's item view before those fields are read. unbind is valid only once.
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

public class PhoneAdapterDelegate$PhoneViewHolder_ViewBinding implements Unbinder {
  private PhoneAdapterDelegate.PhoneViewHolder target;

  @UiThread
  public PhoneAdapterDelegate$PhoneViewHolder_ViewBinding(PhoneAdapterDelegate.PhoneViewHolder target, View source) {
    this.target = target;

    // The phone row uses the ids tl_edit_text and tv_edit_text. Each lookup throws, naming the
    // field, if the id is missing or the view has another class.
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.tl_edit_text, "field 'textInputLayout'", TextInputLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.tv_edit_text, "field 'editText'", TextInputEditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneAdapterDelegate.PhoneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw at the check above.
    this.target = null;

    target.textInputLayout = null;
    target.editText = null;
    target.textView = null;
  }
}
