/*
 * Connects a setting row's root layout, subscribe switch and name text to the holder's fields, and
 * releases them in unbind. All three lookups are required, so a row layout missing any of them
 * throws while binding rather than leaving a field null.
 */
package co.tallato.notification_settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class NotificationSettingsItemAdapter$SettingsMenuItemHolder_ViewBinding implements Unbinder {
  private NotificationSettingsItemAdapter.SettingsMenuItemHolder target;

  @UiThread
  public NotificationSettingsItemAdapter$SettingsMenuItemHolder_ViewBinding(
      NotificationSettingsItemAdapter.SettingsMenuItemHolder target, View source) {
    this.target = target;

    target.ll_sub_category_item_root = Utils.findRequiredViewAsType(source, R.id.ll_sub_category_item_root, "field 'll_sub_category_item_root'", LinearLayout.class);
    target.subscribeSwitch = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribeSwitch'", SwitchCompat.class);
    target.tv_sub_category_text = Utils.findRequiredViewAsType(source, R.id.tv_sub_category_text, "field 'tv_sub_category_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingsItemAdapter.SettingsMenuItemHolder target = this.target;
    // A second unbind throws. The holder reference is cleared before the fields, so this binding
    // cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references lets the row's views be freed even if the holder object stays
    // reachable.
    target.ll_sub_category_item_root = null;
    target.subscribeSwitch = null;
    target.tv_sub_category_text = null;
  }
}
