/*
 * Fills a spinner view holder's title and spinner fields from its item view when constructed, and
 * nulls them again on unbind, so one binding serves one holder for its whole life.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class SpinnerAdapterDelegate$SpinnerViewHolder_ViewBinding implements Unbinder {
  private SpinnerAdapterDelegate.SpinnerViewHolder target;

  @UiThread
  public SpinnerAdapterDelegate$SpinnerViewHolder_ViewBinding(SpinnerAdapterDelegate.SpinnerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is of another type, and puts the quoted field
    // name in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.spinner, "field 'spinner'",
        Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinnerAdapterDelegate.SpinnerViewHolder target = this.target;
    // Unbinding a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.spinner = null;
  }
}
