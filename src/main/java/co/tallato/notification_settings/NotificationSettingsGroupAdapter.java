/*
 * Shows notification settings as a list of groups, each row holding a header and a nested list of
 * that group's setting types. setNotifications replaces the stored groups and triggers a full
 * rebind. onBindViewHolder then builds a fresh NotificationSettingsItemAdapter for each bound
 * group and passes the same fragment along, so toggles inside a group can report back to it. The
 * ConfHelper injected in the constructor supplies the header text color.
 */
package co.tallato.notification_settings;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.domain.model.NotificationSettings.NotificationSettings;
import co.tallato.helpers.ConfHelper;
import co.tallato.widgets.LinearDividerRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This adapter is for notification settings.
 */
public class NotificationSettingsGroupAdapter extends RecyclerView.Adapter<NotificationSettingsGroupAdapter.SettingsGroupViewHolder> {

  @Inject
  ConfHelper confHelper;

  private final Context context;

  @NonNull
  private final Fragment fragment;

  private List<NotificationSettings> notificationSettings = new ArrayList<>();

  /**
   * NotificationSettingsGroupAdapter default constructor.
   */
  protected NotificationSettingsGroupAdapter(@NonNull NotificationSettingsFragment fragment) {
    this.fragment = fragment;
    // The fragment must already be attached to an activity, because getActivity() is dereferenced
    // immediately.
    context = fragment.getActivity().getApplicationContext();
    // This fills confHelper, and onBindViewHolder reads it, so injection has to happen before any
    // row is bound.
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  @NonNull
  @Override
  public SettingsGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_menu_group_item_template, parent,
        false);
    return new SettingsGroupViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull NotificationSettingsGroupAdapter.SettingsGroupViewHolder holder, int position) {
    // position indexes into the adapter's own copy of the groups made in setNotifications.
    final NotificationSettings notificationSettingsItem = notificationSettings.get(position);
    // A null or empty type list clears the child list's adapter. The child list itself
    // may be absent because its binding is optional.
    if (holder.groupItemList != null && notificationSettingsItem.getNotificationSettingTypes() != null
        && notificationSettingsItem.getNotificationSettingTypes().size() > 0) {
      // A new child adapter is created on every bind, so a recycled row always rebuilds its items
      // from the current group's types.
      holder.groupItemList.setAdapter(new NotificationSettingsItemAdapter(fragment, notificationSettingsItem.getNotificationSettingTypes()));
    } else if (holder.groupItemList != null) {
      // A recycled row that last showed a populated group would otherwise keep that group's items.
      holder.groupItemList.setAdapter(null);
    }

    if (holder.header != null) {
      holder.header.setText(notificationSettingsItem.getName());
      holder.header.setTextColor(confHelper.getDataThemePrimaryTextColor());
    }
  }

  @Override
  public int getItemCount() {
    return notificationSettings.size();
  }

  /**
   * Setting the items to be displayed from notification settings.
   *
   * @param notificationSettings List of notification settings groups.
   */
  public void setNotifications(@NonNull List<NotificationSettings> notificationSettings) {
    // The groups are copied into this adapter's list, so later changes to the caller's list have
    // no effect until the next call. Passing an empty list shows no groups.
    this.notificationSettings.clear();
    this.notificationSettings.addAll(notificationSettings);
    // This refreshes everything, so every visible row rebinds and gets a new child adapter.
    notifyDataSetChanged();
  }

  /**
   * ViewHolder class for a notification settings menu group.
   */
  public class SettingsGroupViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_menu_group_header) TextView header;

    /**
     * SettingsGroupViewHolder default constructor.
     * @param itemView Itemview to bind.
     */
    public SettingsGroupViewHolder(View itemView) {
      super(itemView);
      // This fills header and groupItemList from itemView; the optional list may stay null.
      ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.dynamic_menu_item_list) @Nullable public LinearDividerRecyclerView groupItemList;
  }
}
