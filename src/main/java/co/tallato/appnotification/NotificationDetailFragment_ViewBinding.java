/*
 * Butter Knife binding that finds five widgets by id in the inflated layout and assigns them to
 * the detail fragment's fields, then clears them in unbind. Each lookup throws if the id is
 * missing or the view has another type, and the error message includes the quoted field name.
 * unbind works once only: a second call throws because target has already been cleared.
 */
package co.tallato.appnotification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class NotificationDetailFragment_ViewBinding implements Unbinder {
  private NotificationDetailFragment target;

  @UiThread
  public NotificationDetailFragment_ViewBinding(NotificationDetailFragment target, View source) {
    this.target = target;

    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationText = Utils.findRequiredViewAsType(source, R.id.notification_text, "field 'notificationText'", TextView.class);
    target.notificationDetailRoot = Utils.findRequiredViewAsType(source, R.id.notification_detail_root, "field 'notificationDetailRoot'", LinearLayout.class);
    target.notificationDetailBackground = Utils.findRequiredViewAsType(source, R.id.notification_detail_background, "field 'notificationDetailBackground'", ScrollView.class);
    target.notificationDetailMoreInfo = Utils.findRequiredViewAsType(source, R.id.notification_detail_more_info, "field 'notificationDetailMoreInfo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // nulling a fragment that is already cleared.
    this.target = null;

    target.notificationTitle = null;
    target.notificationText = null;
    target.notificationDetailRoot = null;
    target.notificationDetailBackground = null;
    target.notificationDetailMoreInfo = null;
  }
}
