/*
 * Binds NotificationSettingsFragment's emptyStateLayout and recyclerView to views looked up under
 * the given root view. unbind sets both back to null so the fragment stops holding them, and a
 * second unbind throws.
 */
package co.tallato.notification_settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class NotificationSettingsFragment_ViewBinding implements Unbinder {
  private NotificationSettingsFragment target;

  @UiThread
  public NotificationSettingsFragment_ViewBinding(NotificationSettingsFragment target, View source) {
    this.target = target;

    // The empty state id comes from co.tallato.flamingo's R class rather than the app's own R. A
    // view that is missing or has another type throws here.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notificationSettingsRecyclerView, "field 'recyclerView'", LinearRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateLayout = null;
    target.recyclerView = null;
  }
}
