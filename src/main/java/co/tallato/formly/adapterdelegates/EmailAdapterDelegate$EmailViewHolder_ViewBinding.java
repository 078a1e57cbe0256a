/*
 * Connects the email row's layout to the three view fields of
 * EmailAdapterDelegate.EmailViewHolder, and later clears them. The constructor must run with the
 * holder's item view before any of those fields is read. unbind may be called only once per
 * binding.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class EmailAdapterDelegate$EmailViewHolder_ViewBinding implements Unbinder {
  private EmailAdapterDelegate.EmailViewHolder target;

  @UiThread
  public EmailAdapterDelegate$EmailViewHolder_ViewBinding(EmailAdapterDelegate.EmailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from source or the
    // view is not of the requested class. The layout must therefore contain all three ids.
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.tl_email, "field 'textInputLayout'", TextInputLayout.class);
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailAdapterDelegate.EmailViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call fails at this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayout = null;
    target.autoCompleteTextView = null;
    target.textView = null;
  }
}
