/*
 * Shows the settings groups in a LinearRecyclerView behind an EmptyStateLayout that moves from
 * loading to content or to error. onViewCreated builds the adapter, shows the loading state and
 * asks the presenter to load; the presenter answers through the View methods. updateSubscription
 * writes a switch's new state into its type and hands it to the presenter, and onDestroy
 * unsubscribes both use cases.
 */
package co.tallato.notification_settings;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.NotificationSettings.NotificationSettingTypes;
import co.tallato.domain.model.NotificationSettings.NotificationSettings;
import co.tallato.helpers.ConfHelper;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the notification setting groups with one switch per notification type; a switch change
 * is sent to the server at once.
 */
public class NotificationSettingsFragment
        extends BaseMvpFragment<NotificationSetting.View, NotificationSetting.Presenter>
        implements NotificationSetting.View {

    @Inject
    ConfHelper confHelper;

    @Inject
    NotificationSetting.Presenter presenter;

    @BindView(co.tallato.flamingo.R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;

    @BindView(R.id.notificationSettingsRecyclerView)
    LinearRecyclerView recyclerView;

    private NotificationSettingsGroupAdapter adapter;

    @NonNull
    @Override
    public NotificationSetting.Presenter createPresenter() {
        // Returns the injected instance instead of building a new one, so the field must already
        // be filled by onInject at this point.
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_notification_settings;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is built each time the view is created, and it is given this fragment.
        adapter = new NotificationSettingsGroupAdapter(this);
        recyclerView.setAdapter(adapter);
        // The loading state stays until the presenter calls showNotificationSettings, showError or
        // showAppUpdateDialog.
        emptyStateLayout.showLoading(R.drawable.notification_material, R.string.loading);
        presenter.loadNotificationSettings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions end when the fragment is destroyed, not when only its view is destroyed.
        presenter.cleanUp();
    }

    public void updateSubscription(@NonNull NotificationSettingTypes notificationSettingTypes, boolean subscribe) {
        // Only the first permission of the type changes, and that same object is sent, so the
        // local model holds the new value as soon as the request starts. An empty permission list
        // throws here.
        notificationSettingTypes.getNotificationPermissions().get(0).setAllow(subscribe);
        presenter.updateNotificationSettings(notificationSettingTypes);
    }

    @Override
    public void showNotificationSettings(@NonNull List<NotificationSettings> notificationSettings) {
        adapter.setNotifications(notificationSettings);
        emptyStateLayout.showContent();
    }

    @Override
    public void showError(String message) {
        emptyStateLayout.showError(R.drawable.error_material, R.string.change_password_popup_title_error, message);
    }

    @Override
    public void showAppUpdateDialog() {
        // Leaves the loading state before the base class shows its dialog, so the spinner does not
        // stay behind it.
        emptyStateLayout.showContent();
        super.showAppUpdateDialog();
    }

    @Override
    protected void onOnline() {
    }

    @Override
    protected void onOffline() {
    }

    @Override
    protected void setBackgroundThemeColors() {
    }

    @Override
    protected void setDataThemeColors() {
        // Only the list background follows the data theme; the background and accent hooks do
        // nothing.
        recyclerView.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    }

    @Override
    protected void setAccentThemeColors() {
    }
}
