/*
 * Binds the notification row's title, teaser and date TextViews into a NotificationViewHolder by
 * view id. Unbinding clears those fields again.
 */
package co.tallato.appnotification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class NotificationsAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.NotificationViewHolder target;

  @UiThread
  public NotificationsAdapter$NotificationViewHolder_ViewBinding(NotificationsAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. The quoted field name goes into that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_notification_title, "field 'title'", TextView.class);
    target.teaser = Utils.findRequiredViewAsType(source, R.id.tv_notification_teaser, "field 'teaser'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_notification_date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsAdapter.NotificationViewHolder target = this.target;
    // unbind can run only once. A second call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.teaser = null;
    target.date = null;
  }
}
