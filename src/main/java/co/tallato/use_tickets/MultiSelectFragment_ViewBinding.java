/*
 * Binds the fragment's view fields to views in the inflated layout, and routes clicks on the FAB
 * and the photo button to the fragment's handlers. unbind undoes all of it and may run only once
 * per binding.
 */
package co.tallato.use_tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;

public class MultiSelectFragment_ViewBinding implements Unbinder {
  private MultiSelectFragment target;

  /**
   * Kept so that unbind can remove the click listeners.
   */
  private View fabView;
  private View uploadPhotoView;

  @UiThread
  public MultiSelectFragment_ViewBinding(final MultiSelectFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.passOverlayImageView = Utils.findRequiredViewAsType(source, R.id.pass_overlay_image_view, "field 'passOverlayImageView'", ImageView.class);
    target.passRecyclerView = Utils.findRequiredViewAsType(source, R.id.pass_recycler_view, "field 'passRecyclerView'", RecyclerView.class);
    target.multiSelectRoot = Utils.findRequiredViewAsType(source, R.id.multi_select_root, "field 'multiSelectRoot'", NestedScrollView.class);
    target.supplementaryIcon = Utils.findRequiredViewAsType(source, R.id.hold_to_activate_view, "field 'supplementaryIcon'", CircleBorderImageView.class);
    target.supplementaryDescription = Utils.findRequiredViewAsType(source, R.id.focus_description, "field 'supplementaryDescription'", TextView.class);
    target.supplementaryLayout = Utils.findRequiredViewAsType(source, R.id.supplementary_layout, "field 'supplementaryLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFABClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back, so one
    // quick tap reaches onFABClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFABClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_photo, "field 'buttonPhoto' and method 'onPhotoUploadClick'");
    target.buttonPhoto = Utils.castView(view, R.id.btn_upload_photo, "field 'buttonPhoto'", Button.class);
    uploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoUploadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSelectFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passOverlayImageView = null;
    target.passRecyclerView = null;
    target.multiSelectRoot = null;
    target.supplementaryIcon = null;
    target.supplementaryDescription = null;
    target.supplementaryLayout = null;
    target.fab = null;
    target.buttonPhoto = null;

    // Listeners are removed from the kept views so they stop referring to the fragment after
    // unbind.
    fabView.setOnClickListener(null);
    fabView = null;
    uploadPhotoView.setOnClickListener(null);
    uploadPhotoView = null;
  }
}
