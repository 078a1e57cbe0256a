/*
 * Binds the views of the ticket storage fragment's layout to that fragment's fields and wires one
 * click handler, then undoes all of it on unbind. The constructor looks up each id under the given
 * root view and casts the result to the field's type. unbind clears every field and detaches the
 * listener. The constructor must run before unbind, and unbind works only once per instance.
 */
package co.tallato.ticket_storage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.flamingo.R;
import co.tallato.widgets.LinearDividerRecyclerView;

public class TicketStorageFragment_ViewBinding implements Unbinder {
  private TicketStorageFragment target;

  /**
   * Kept apart from the target's button field so that unbind can still remove the click listener
   * after the target reference has been cleared.
   */
  private View buttonEditStorageLocationView;

  @UiThread
  public TicketStorageFragment_ViewBinding(final TicketStorageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is absent or
    // the view has the wrong type, so a layout missing any of these ids cannot be bound.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.rlCloudHeader = Utils.findRequiredViewAsType(source, co.tallato.R.id.rl_cloud_header, "field 'rlCloudHeader'", RelativeLayout.class);
    target.cloudPassListView = Utils.findRequiredViewAsType(source, co.tallato.R.id.rv_cloud_passes, "field 'cloudPassListView'", LinearDividerRecyclerView.class);
    target.rlDeviceHeader = Utils.findRequiredViewAsType(source, co.tallato.R.id.rl_device_header, "field 'rlDeviceHeader'", RelativeLayout.class);
    target.devicePassListView = Utils.findRequiredViewAsType(source, co.tallato.R.id.rv_device_passes, "field 'devicePassListView'", LinearDividerRecyclerView.class);
    // The button is found once and then cast, because the same view serves as both the field and
    // the click source; that is why its error description names both.
    view = Utils.findRequiredView(source, co.tallato.R.id.btn_edit_storage_location, "field 'buttonEditStorageLocation' and method 'onEditStorageLocationClick'");
    target.buttonEditStorageLocation = Utils.castView(view, co.tallato.R.id.btn_edit_storage_location, "field 'buttonEditStorageLocation'", Button.class);
    buttonEditStorageLocationView = view;
    // The debouncing listener ignores clicks that follow too closely, so the fragment's handler
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditStorageLocationClick();
      }
    });
    target.linearLayoutDeviceTimeError = Utils.findRequiredViewAsType(source, co.tallato.R.id.ll_device_time_error_view, "field 'linearLayoutDeviceTimeError'", LinearLayout.class);
    target.linearLayoutDeviceLostOrStolen = Utils.findRequiredViewAsType(source, co.tallato.R.id.ll_device_lost_or_stolen_view, "field 'linearLayoutDeviceLostOrStolen'", LinearLayout.class);
    // The list keeps the order of the lookups below: cloud, device, save to cloud, save to device.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_cloud, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_device, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_save_to_cloud, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, co.tallato.R.id.tv_save_to_device, "field 'textViews'", TextView.class));
    target.imageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, co.tallato.R.id.iv_cloud, "field 'imageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, co.tallato.R.id.iv_device, "field 'imageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketStorageFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.rlCloudHeader = null;
    target.cloudPassListView = null;
    target.rlDeviceHeader = null;
    target.devicePassListView = null;
    target.buttonEditStorageLocation = null;
    target.linearLayoutDeviceTimeError = null;
    target.linearLayoutDeviceLostOrStolen = null;
    target.textViews = null;
    target.imageViews = null;

    // Detaching the listener drops the anonymous class's hold on the fragment, which would
    // otherwise outlive unbind.
    buttonEditStorageLocationView.setOnClickListener(null);
    buttonEditStorageLocationView = null;
  }
}
