/*
 * Lists one group's notification setting types as rows, each with a name and an on/off switch,
 * using theme colors from the injected ConfHelper. Each bind sets the switch from the type's first
 * permission and tints it. It also attaches a click listener that re-tints the switch and sends
 * the type and its new checked state to the owning fragment. The fragment passed in must be a
 * NotificationSettingsFragment attached to an activity.
 */
package co.tallato.notification_settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.domain.model.NotificationSettings.NotificationSettingTypes;
import co.tallato.helpers.ConfHelper;
import co.tallato.widgets.dynamicmenu.AbstractMenuItemAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationSettingsItemAdapter extends RecyclerView.Adapter<NotificationSettingsItemAdapter.SettingsMenuItemHolder> {

  @Inject
  ConfHelper confHelper;

  private final Context context;

  @NonNull
  private final Fragment fragment;

  private List<NotificationSettingTypes> notificationSettingTypes = new ArrayList<>();

  public NotificationSettingsItemAdapter(Fragment fragment, List<NotificationSettingTypes> notificationSettingTypes) {
    this.fragment = fragment;
    context = fragment.getActivity().getApplicationContext();
    // The caller's list is stored by reference, not copied, so the row count follows that list.
    this.notificationSettingTypes = notificationSettingTypes;
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  @NonNull
  @Override
  public SettingsMenuItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_settings_sub_category, parent,
        false);
    return new SettingsMenuItemHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull NotificationSettingsItemAdapter.SettingsMenuItemHolder holder, int position) {
    // This local shadows the field, which is why the listener below goes through
    // this.notificationSettingTypes.
    final NotificationSettingTypes notificationSettingTypes = this.notificationSettingTypes.get(position);

    if (holder.ll_sub_category_item_root != null) {
      holder.ll_sub_category_item_root.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    }
    if (holder.tv_sub_category_text != null) {
      holder.tv_sub_category_text.setText(notificationSettingTypes.getName());
      holder.tv_sub_category_text.setTextColor(confHelper.getDataThemePrimaryTextColor());
      if (holder.subscribeSwitch != null) {
        // Expects at least one permission entry; only the first one decides whether the switch
        // starts checked.
        holder.subscribeSwitch.setChecked(notificationSettingTypes.getNotificationPermissions().get(0).getAllow());
        setSwitchCompactColor(holder.subscribeSwitch);
        // setChecked above does not fire this click listener, and a click toggles the switch
        // before the listener runs, so isChecked() gives the new state. The listener uses the
        // position captured at bind time and casts the fragment to NotificationSettingsFragment.
        holder.subscribeSwitch.setOnClickListener(view -> {
          setSwitchCompactColor(holder.subscribeSwitch);
          ((NotificationSettingsFragment)fragment).updateSubscription(this.notificationSettingTypes.get(position), holder.subscribeSwitch.isChecked());
        });
      }
    }
  }

  // Light gray thumb; track uses the accent color when checked, warm grey otherwise.
  void setSwitchCompactColor(SwitchCompat subscribeSwitch) {
    // Runs on every bind and every click, so a recycled switch never keeps the track color of its
    // previous state.
    subscribeSwitch.setThumbTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.bt_very_light_gray)));

    if (subscribeSwitch.isChecked())
      subscribeSwitch.setTrackTintList(ColorStateList.valueOf(confHelper.getAccentThemeBacgroundColor()));
    else
      subscribeSwitch.setTrackTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.warm_grey)));

  }

  @Override
  public int getItemCount() {
    // Counts the list passed in, which the group adapter only supplies when it holds at least one
    // type.
    return notificationSettingTypes.size();
  }

  /**
   * Its constructor makes no bind call of its own. The null checks in onBindViewHolder skip any
   * field left unset.
   */
  static class SettingsMenuItemHolder extends AbstractMenuItemAdapter.AbstractMenuItemHolder {
    @BindView(R.id.ll_sub_category_item_root) LinearLayout ll_sub_category_item_root;
    @BindView(R.id.tv_sub_category_text) TextView tv_sub_category_text;
    @BindView(R.id.subscribe) SwitchCompat subscribeSwitch;

    SettingsMenuItemHolder(View itemView) {
      super(itemView);
    }
  }
}
