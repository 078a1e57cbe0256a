/*
 * Attaches a CheckBoxViewHolder's four view fields to views found by id in the item layout, and
 * clears them again on unbind. The constructor throws if any id is missing or has another view
 * type, and unbind may run only once per binding.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import co.tallato.R;

public class CheckBoxAdapterDelegate$CheckBoxViewHolder_ViewBinding implements Unbinder {
  private CheckBoxAdapterDelegate.CheckBoxViewHolder target;

  @UiThread
  public CheckBoxAdapterDelegate$CheckBoxViewHolder_ViewBinding(CheckBoxAdapterDelegate.CheckBoxViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message when R.id.checkBox is absent or
    // is not a CheckBox.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.checkBoxError = Utils.findRequiredViewAsType(source, R.id.checkBoxError, "field 'checkBoxError'", TextView.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.tl_edit_text, "field 'textInputLayout'", TextInputLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.tv_edit_text, "field 'editText'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBoxAdapterDelegate.CheckBoxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of nulling the fields twice.
    this.target = null;

    target.checkBox = null;
    target.checkBoxError = null;
    target.textInputLayout = null;
    target.editText = null;
  }
}
