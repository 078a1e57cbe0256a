/*
 * Binds the standards fragment's image, text and button from an inflated view and routes button
 * clicks to the fragment's onClick. The constructor throws if a required view is missing or has
 * the wrong type. unbind clears the fields and the listener, and it can run only once. The image
 * id comes from the flamingo R class; the text and button ids come from the app's own R.
 */
package co.tallato.userphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.flamingo.R;

public class AccountPhotoStandardsFragment_ViewBinding implements Unbinder {
  private AccountPhotoStandardsFragment target;

  /**
   * Holds the button view so that unbind can remove the listener it was given.
   */
  private View view2131296443;

  @UiThread
  public AccountPhotoStandardsFragment_ViewBinding(final AccountPhotoStandardsFragment target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, co.tallato.R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, co.tallato.R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, co.tallato.R.id.button, "field 'button'", Button.class);
    view2131296443 = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // pushes only one upload screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountPhotoStandardsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.button = null;

    view2131296443.setOnClickListener(null);
    view2131296443 = null;
  }
}
