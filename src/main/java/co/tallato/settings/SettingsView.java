/*
 * Callbacks a settings presenter uses to push user data, the analytics event and three kinds of
 * load error to the screen, and to obtain the activity context.
 */
package co.tallato.settings;

import android.content.Context;

import co.tallato.sdk.model.common.User;

import com.hannesdorfmann.mosby.mvp.MvpView;

interface SettingsView extends MvpView {
    Context getActivityContext();

    void showUserInfo(User userInfo);

    void showDefaultError(String error);

    void showDeviceLostOrStolenError();

    void registerSignInAnalyticsEvent(String uuid);

    void showSessionExpiredError(String error);
}
