/*
 * Finds each bound view of a SingleItemRowHolder in a source view and later clears the same
 * fields. The constructor assigns all thirteen view fields from their ids, and unbind sets the
 * same thirteen to null so the holder no longer holds the views. Each binding instance can unbind
 * only once.
 */
package co.tallato.use_tickets.passview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LoadingTextView;

public class SingleItemRowHolder_ViewBinding implements Unbinder {
  private SingleItemRowHolder target;

  @UiThread
  public SingleItemRowHolder_ViewBinding(SingleItemRowHolder target, View source) {
    this.target = target;

    // The description string names the field in the error that ButterKnife throws when the id is
    // missing or the view has another type, so a layout change surfaces here, at bind time.
    target.textPassItem = Utils.findRequiredViewAsType(source, R.id.text_pass_item, "field 'textPassItem'", TextView.class);
    target.textPassValue = Utils.findRequiredViewAsType(source, R.id.text_pass_value, "field 'textPassValue'", TextView.class);
    target.textPassImage = Utils.findRequiredViewAsType(source, R.id.text_pass_image, "field 'textPassImage'", ImageView.class);
    target.singleItemPassRoot = Utils.findRequiredViewAsType(source, R.id.single_item_pass_root, "field 'singleItemPassRoot'", FrameLayout.class);
    target.metaPassItemLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_left, "field 'metaPassItemLeft'", LinearLayout.class);
    target.metaPassItemHeaderLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_left, "field 'metaPassItemHeaderLeft'", TextView.class);
    target.metaPassItemValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_left, "field 'metaPassItemValueLeft'", LoadingTextView.class);
    target.metaPassItemSubValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_sub_value_left, "field 'metaPassItemSubValueLeft'", LoadingTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // This id comes from the co.tallato.data resources, not from the app's own R class.
    target.progressBar = Utils.findRequiredViewAsType(source, co.tallato.data.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.barCodeLayout = Utils.findRequiredViewAsType(source, R.id.bar_Code_layout, "field 'barCodeLayout'", FrameLayout.class);
    target.textPassNickname = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_nickname, "field 'textPassNickname'", TextView.class);
    target.licenseSpotTV = Utils.findRequiredViewAsType(source, R.id.licenceAndSpotTV, "field 'licenseSpotTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleItemRowHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so the binding no longer references the
    // holder.
    this.target = null;

    target.textPassItem = null;
    target.textPassValue = null;
    target.textPassImage = null;
    target.singleItemPassRoot = null;
    target.metaPassItemLeft = null;
    target.metaPassItemHeaderLeft = null;
    target.metaPassItemValueLeft = null;
    target.metaPassItemSubValueLeft = null;
    target.image = null;
    target.progressBar = null;
    target.barCodeLayout = null;
    target.textPassNickname = null;
    target.licenseSpotTV = null;
  }
}
