/*
 * Binds AccountPhotoFragment's view fields from an inflated view and wires the upload button to
 * the fragment's onClick. The constructor looks up each id and throws if a view is missing or has
 * the wrong type. unbind undoes this once: it nulls the fields and removes the click listener. The
 * emptyStateLayout id comes from the flamingo R class imported here; the other ids come from the
 * app's own R.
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
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class AccountPhotoFragment_ViewBinding implements Unbinder {
  private AccountPhotoFragment target;

  /**
   * Holds the upload button view so that unbind can remove the listener from that same view.
   */
  private View view2131296439;

  @UiThread
  public AccountPhotoFragment_ViewBinding(final AccountPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.imageViewPhoto = Utils.findRequiredViewAsType(source, co.tallato.R.id.iv_photo, "field 'imageViewPhoto'", ImageView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_status, "field 'textViewStatus'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_description, "field 'textViewDescription'", TextView.class);
    // Found first as a plain View, so the same reference can take the click listener after it is
    // cast into the field.
    view = Utils.findRequiredView(source, co.tallato.R.id.btn_upload_photo, "field 'buttonUploadPhoto' and method 'onClick'");
    target.buttonUploadPhoto = Utils.castView(view, co.tallato.R.id.btn_upload_photo, "field 'buttonUploadPhoto'", Button.class);
    view2131296439 = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // opens the standards screen only once.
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
    AccountPhotoFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateLayout = null;
    target.imageViewPhoto = null;
    target.textViewStatus = null;
    target.textViewTitle = null;
    target.textViewDescription = null;
    target.buttonUploadPhoto = null;

    // The listener is removed so it no longer holds on to the fragment through target.
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
