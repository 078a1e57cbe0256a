/*
 * Ties the notification settings screen to two use cases: the Presenter runs
 * GetNotificationSettings to fill the View and UpdateNotificationSettings to save one changed
 * type. Both report failures through handleError, which logs the error and, while a view is
 * attached, shows either the app update dialog or an error message. cleanUp unsubscribes both use
 * cases; NotificationSettingsFragment calls it from onDestroy.
 */
package co.tallato.notification_settings;

import android.support.annotation.NonNull;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.notification_settings.GetNotificationSettings;
import co.tallato.domain.interactor.notification_settings.UpdateNotificationSettings;
import co.tallato.domain.model.NotificationSettings.NotificationSettingTypes;
import co.tallato.domain.model.NotificationSettings.NotificationSettings;
import co.tallato.domain.model.common.Data;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Contract of the notification settings screen: load the groups of notification types, and send
 * one type back to the server when its switch changes.
 */
public interface NotificationSetting {

    interface View extends MvpView {
        void showNotificationSettings(@NonNull List<NotificationSettings> notificationSettings);

        void showError(String message);

        void showAppUpdateDialog();
    }

    class Presenter extends MvpBasePresenter<View> {
        private final GetNotificationSettings getNotificationSettings;
        private final UpdateNotificationSettings updateNotificationSettings;

        public Presenter(GetNotificationSettings getNotificationSettings,
                         UpdateNotificationSettings updateNotificationSettings) {
            this.getNotificationSettings = getNotificationSettings;
            this.updateNotificationSettings = updateNotificationSettings;
        }

        void loadNotificationSettings() {
            // Called before each execute so that a repeated load ends the earlier subscription
            // before the new subscriber is attached.
            getNotificationSettings.unsubscribe();
            getNotificationSettings.execute(new Subscriber<List<NotificationSettings>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    handleError(e);
                }

                @Override
                public void onNext(List<NotificationSettings> notificationSettings) {
                    // The reply can arrive after the view has detached; the result is then dropped
                    // instead of being sent to a missing view.
                    if (isViewAttached()) {
                        getView().showNotificationSettings(notificationSettings);
                    }
                }
            });
        }

        void updateNotificationSettings(@NonNull NotificationSettingTypes notificationSettingTypes) {
            // Success changes nothing on screen, so onCompleted and onNext are empty and only a
            // failure reaches the view through handleError.
            updateNotificationSettings.execute(notificationSettingTypes, new Subscriber<Data>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    handleError(e);
                }

                @Override
                public void onNext(Data data) {
                }
            });
        }

        void cleanUp() {
            getNotificationSettings.unsubscribe();
            updateNotificationSettings.unsubscribe();
        }

        private void handleError(Throwable e) {
            // Every error is logged, even when no view is attached to show it.
            Timber.e(e);
            if (!isViewAttached()) return;
            // A TallatoException with status code 10000 opens the app update dialog. Any other
            // TallatoException shows its user-facing message, and other errors show their own
            // getMessage text, which may be null.
            if (e instanceof TallatoException && ((TallatoException) e).getStatusCode() == 10000) {
                getView().showAppUpdateDialog();
            } else {
                getView().showError(e instanceof TallatoException
                        ? ((TallatoException) e).getUserFacingMessage() : e.getMessage());
            }
        }
    }
}
