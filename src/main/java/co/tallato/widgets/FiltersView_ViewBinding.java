/*
 * Binds FiltersView's title and spinner fields by looking up their ids under a source view. unbind
 * clears both fields again, and a second unbind throws.
 */
package co.tallato.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.R;

public class FiltersView_ViewBinding implements Unbinder {
  private FiltersView target;

  @UiThread
  public FiltersView_ViewBinding(FiltersView target) {
    // Uses the FiltersView itself as the root under which both ids are looked up.
    this(target, target);
  }

  @UiThread
  public FiltersView_ViewBinding(FiltersView target, View source) {
    this.target = target;

    // The title id comes from com.facebook.R while the spinner id comes from
    // co.tallato.flamingo.R.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or the view is not a Spinner, and names
    // the field in the message.
    target.spinner = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltersView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.spinner = null;
  }
}
