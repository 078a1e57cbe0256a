/*
 * Binds the text field holder's input layout, edit text and description view by id and clears them
 * on unbind; the edit text must be a TextInputEditText and the description a TextView, or the
 * lookup throws.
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

public class EditTextAdapterDelegate$EditTextViewHolder_ViewBinding implements Unbinder {
  private EditTextAdapterDelegate.EditTextViewHolder target;

  @UiThread
  public EditTextAdapterDelegate$EditTextViewHolder_ViewBinding(EditTextAdapterDelegate.EditTextViewHolder target, View source) {
    this.target = target;

    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.tl_edit_text, "field 'textInputLayout'", TextInputLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.tv_edit_text, "field 'editText'", TextInputEditText.class);
    // Looked up as required, so textView() returns a view for as long as the holder stays bound.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextAdapterDelegate.EditTextViewHolder target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayout = null;
    target.editText = null;
    target.textView = null;
  }
}
