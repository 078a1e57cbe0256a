/*
 * Shows one notification's title and body, which newInstance stores in the fragment arguments as a
 * Parcelable and onViewCreated reads back. Dependencies come from the app component in onInject.
 * When the view is created, a screen-displayed analytics event is sent, and a more-info button
 * appears only if the notification has a non-blank link. Pressing that button logs a second event
 * and opens WebViewActivity with the link. Colors come from ConfHelper in setDataThemeColors; the
 * other base hooks are left empty.
 */
package co.tallato.appnotification;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.notification.Notification;
import co.tallato.helpers.ConfHelper;
import co.tallato.webview.WebViewActivity;

import javax.inject.Inject;

public class NotificationDetailFragment extends BaseMvpFragment<NotificationDetail.View, NotificationDetail.Presenter>  {

    /**
     * Bundle key that newInstance writes the notification under and onViewCreated reads it from.
     */
    private static final String NOTIFICATION = "NOTIFICATION";

    @Inject
    ConfHelper confHelper;

    @BindView(R.id.notification_title)
    TextView notificationTitle;
    @BindView(R.id.notification_text)
    TextView notificationText;
    @BindView(R.id.notification_detail_root)
    LinearLayout notificationDetailRoot;
    @BindView(R.id.notification_detail_background)
    ScrollView notificationDetailBackground;
    @BindView(R.id.notification_detail_more_info)
    Button notificationDetailMoreInfo;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    private Notification notification;

    /**
     * Puts the notification in the arguments bundle rather than in a field, because the framework
     * keeps arguments when it recreates the fragment; callers must pass a non-null notification.
     */
    static NotificationDetailFragment newInstance(@NonNull Notification notification) {
        NotificationDetailFragment fragment = new NotificationDetailFragment();
        Bundle arg = new Bundle();
        arg.putParcelable(NOTIFICATION, notification);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_notification_detail;
    }

    @NonNull
    @Override
    public NotificationDetail.Presenter createPresenter() {
        return new NotificationDetail.Presenter();
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance; if the
        // parcelable is null, every view keeps its layout defaults.
        notification = getArguments().getParcelable(NOTIFICATION);
        if (notification != null) {
            analyticsPlatformAdapter.notificationDetailScreenDisplayed(notification);
            notificationTitle.setText(notification.getTitle());
            notificationText.setText(notification.getBody());
            // A link made only of spaces, for example "  ", trims to an empty string and counts as
            // missing, so the button is hidden for that case as well as for null.
            if (notification.getLink() != null && !notification.getLink().trim().isEmpty()) {
                notificationDetailMoreInfo.setVisibility(View.VISIBLE);
                // The click logs analytics, then sends the same link plus the whole notification
                // to WebViewActivity under the keys "url" and "notification", with the fixed title
                // "Notification".
                notificationDetailMoreInfo.setOnClickListener(v -> {
                    analyticsPlatformAdapter.notificationDetailMoreInfoButtonPressed(notification);
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", "Notification");
                    intent.putExtra("url", notification.getLink());
                    intent.putExtra("notification", notification);
                    startActivity(intent);
                });
            } else {
                notificationDetailMoreInfo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left empty; this screen applies all of its colors in setDataThemeColors.
     */
    @Override
    protected void setBackgroundThemeColors() {

    }

    /**
     * The scroll container and its root layout get the same data background color. The button is
     * tinted with the background theme's accent color and uses that theme's secondary text color.
     */
    @Override
    protected void setDataThemeColors() {
        notificationDetailBackground.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        notificationDetailRoot.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        notificationTitle.setTextColor(confHelper.getDataThemePrimaryTextColor());
        notificationText.setTextColor(confHelper.getDataThemePrimaryTextColor());
        notificationDetailMoreInfo.setBackgroundTintList(
                ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        notificationDetailMoreInfo.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
    }

    @Override
    protected void setAccentThemeColors() {

    }

    /**
     * A connectivity change does not affect this screen, because its content comes entirely from
     * the arguments.
     */
    @Override
    protected void onOffline() {

    }

    @Override
    protected void onOnline() {

    }
}
