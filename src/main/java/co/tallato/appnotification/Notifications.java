/*
 * MVP contract for the notification list. The presenter runs GetNotifications and passes the list
 * to an attached view. Errors become either the app-update dialog or an error message. Marking a
 * notification read fires MarkNotificationRead and reports nothing back. cleanUp unsubscribes both
 * use cases.
 */
package co.tallato.appnotification;

import android.support.annotation.NonNull;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.notification.GetNotifications;
import co.tallato.domain.interactor.notification.MarkNotificationRead;
import co.tallato.domain.interactor.notification.NotificationRequestValues;
import co.tallato.domain.model.notification.Notification;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Contract of the notification list: the presenter loads the notifications (from the server when
 * online, else from the local copy) and marks one read when it is opened.
 */
public interface Notifications {

    interface View extends MvpView {
        void showNotifications(@NonNull List<Notification> notifications);

        void showErrorView(String errorMsg);

        void setLoading(boolean loading);

        void showAppUpdateDialog();
    }

    class Presenter extends MvpBasePresenter<View> {
        private final GetNotifications getNotifications;
        private final MarkNotificationRead markNotificationRead;

        @Inject
        public Presenter(GetNotifications getNotifications, MarkNotificationRead markNotificationRead) {
            this.getNotifications = getNotifications;
            this.markNotificationRead = markNotificationRead;
        }

        void loadNotifications() {
            // Any earlier load is cancelled first, so only the newest subscriber can deliver a
            // list.
            getNotifications.unsubscribe();
            getNotifications.execute(new Subscriber<List<Notification>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e(e);
                    // The view may have gone by the time the call ends. In that case the error is
                    // still logged but nothing is shown.
                    if (!isViewAttached()) return;
                    // A TallatoException with status 10000 goes to the app-update dialog. Loading
                    // is not switched off on that path.
                    if (e instanceof TallatoException && ((TallatoException) e).getStatusCode() == 10000) {
                        getView().showAppUpdateDialog();
                    } else {
                        getView().setLoading(false);
                        // Uses the exception's user-facing message when there is one. Any other
                        // throwable shows its raw message, which may be null.
                        getView().showErrorView(e instanceof TallatoException
                                ? ((TallatoException) e).getUserFacingMessage() : e.getMessage());
                    }
                }

                @Override
                public void onNext(List<Notification> notifications) {
                    // The list is shown only while a view is attached. setLoading is not called on
                    // this path.
                    if (isViewAttached()) {
                        getView().showNotifications(notifications);
                    }
                }
            });
        }

        void markNotificationRead(@NonNull Notification notification) {
            // Neither the result nor an error reaches the view. Errors are only logged, and the
            // list is not redrawn.
            markNotificationRead.execute(new NotificationRequestValues(notification.getId()), new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e(e);
                }

                @Override
                public void onNext(Boolean marked) {
                }
            });
        }

        /**
         * Stops both use cases, including a mark-read call that is still running.
         */
        void cleanUp() {
            getNotifications.unsubscribe();
            markNotificationRead.unsubscribe();
        }
    }
}
