/*
 * A ButterKnife binding for EmptyStateView, reached by ButterKnife.bind(this) in onFinishInflate.
 * The constructor finds each panel widget by id under the source view and assigns it to the
 * target's package-visible field. unbind clears those fields and drops the target. All seven
 * lookups must succeed, so the inflated panel layout has to contain every id with a matching
 * widget type.
 */
package co.tallato.widgets.emptystateview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;

public class EmptyStateView_ViewBinding implements Unbinder {
  private EmptyStateView target;

  @UiThread
  public EmptyStateView_ViewBinding(EmptyStateView target) {
    // The view is both target and source, because the panel widgets are inflated as its own
    // descendants.
    this(target, target);
  }

  @UiThread
  public EmptyStateView_ViewBinding(EmptyStateView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has a different
    // type. The quoted field name is used in that error message.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.esv_container, "field 'linearLayout'", LinearLayout.class);
    target.progressViewLayout = Utils.findRequiredViewAsType(source, R.id.esv_progress, "field 'progressViewLayout'", ProgressViewLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.esv_image, "field 'imageView'", ImageView.class);
    target.circleBorderImageView = Utils.findRequiredViewAsType(source, R.id.esv_circle_border_image, "field 'circleBorderImageView'", CircleBorderImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.esv_title, "field 'textViewTitle'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.esv_description, "field 'textViewDescription'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.esv_button, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyStateView target = this.target;
    // A binding can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated unbind fails at
    // the check above.
    this.target = null;

    // Once these are null, EmptyStateView's theme and show methods cannot use the panel until it
    // is bound again.
    target.linearLayout = null;
    target.progressViewLayout = null;
    target.imageView = null;
    target.circleBorderImageView = null;
    target.textViewTitle = null;
    target.textViewDescription = null;
    target.button = null;
  }
}
