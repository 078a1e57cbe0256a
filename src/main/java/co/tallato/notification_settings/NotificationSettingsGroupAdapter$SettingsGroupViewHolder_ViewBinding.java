/*
 * Connects a group row's header and nested list to the holder's fields, and releases them again.
 * The constructor looks both views up inside the row and stores them on the holder. unbind clears
 * both fields and drops the holder reference.
 */
package co.tallato.notification_settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LinearDividerRecyclerView;

public class NotificationSettingsGroupAdapter$SettingsGroupViewHolder_ViewBinding implements Unbinder {
  private NotificationSettingsGroupAdapter.SettingsGroupViewHolder target;

  @UiThread
  public NotificationSettingsGroupAdapter$SettingsGroupViewHolder_ViewBinding(
      NotificationSettingsGroupAdapter.SettingsGroupViewHolder target, View source) {
    this.target = target;

    // This lookup is optional, so a row without the nested list leaves groupItemList null instead
    // of failing. That is why the adapter null-checks it on every bind.
    target.groupItemList = Utils.findOptionalViewAsType(source, R.id.dynamic_menu_item_list, "field 'groupItemList'", LinearDividerRecyclerView.class);
    // The header lookup is required, so a row layout without it fails here rather than leaving a
    // null field.
    target.header = Utils.findRequiredViewAsType(source, R.id.tv_menu_group_header, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingsGroupAdapter.SettingsGroupViewHolder target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupItemList = null;
    target.header = null;
  }
}
