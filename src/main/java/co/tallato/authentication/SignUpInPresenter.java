/*
 * Adds sign-in and sign-up behaviour on top of the form presenter. Credentials go into
 * loginParams, a sorted map seeded with the client id and filled from username, password and email
 * form fields or from a social sign-in map. Errors are handled by the base class, then the
 * Facebook session is logged out and the view is told there is no signed-in user. It also records
 * the last access time in the user account database and fetches the unread notification count for
 * the view.
 */
package co.tallato.authentication;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;

import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.UserAccountDatabaseManager;

import com.facebook.login.LoginManager;

import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public abstract class SignUpInPresenter<V extends SignUpInView> extends BaseFormlyPresenter<V> {

    /**
     * TreeMap keeps keys in sorted order; the constructor adds client_id, and clearLoginParams
     * removes it along with everything else.
     */
    protected final Map<String, String> loginParams;
    private GetUnreadNotificationsCount getUnreadNotificationsCount;

    protected SignUpInPresenter(final ConfHelper confHelper,
                                final RxUtils rxUtils,
                                final GetUnreadNotificationsCount getUnreadNotificationsCount) {
        super(confHelper, rxUtils);
        this.getUnreadNotificationsCount = getUnreadNotificationsCount;
        this.loginParams = new TreeMap<>();
        loginParams.put("client_id", confHelper.clientId());
    }

    public void updateLoginModel(@NonNull final Pair<Formly, String> modelPair) {
        // Only the username, password and email keys are stored, untrimmed unlike formlyMap; other
        // fields are ignored.
        switch (modelPair.first.getKey()) {
            case "username":
                loginParams.put(modelPair.first.getKey(), modelPair.second);
            case "password":
            case "email":
                loginParams.put(modelPair.first.getKey(), modelPair.second);
                break;
            default:
                break;
        }
    }

    public void clearLoginParams() {
        loginParams.clear();
    }

    public void updateLoginModelFromSocialSignin(@NonNull final Map<String, String> paramsMap) {
        // Social sign-in values overwrite any existing entries with the same key, including
        // client_id.
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            loginParams.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    protected void handleError(Throwable throwable) {
        super.handleError(throwable);
        // Runs whatever the error was, so a failed attempt also ends any Facebook login session.
        LoginManager.getInstance().logOut();
        if (this.isViewAttached())
            this.getView().userSignedIn(null);
    }

    /**
     * Stores the current time as the user's last access time.
     */
    public void logAccessTime(FragmentActivity activity) {
        // The database write runs on the schedulers from rxUtils; the subscription is kept in
        // subs.
        subs.add(Observable
                .fromCallable(() -> {
                    UserAccountDatabaseManager accountDbManager = UserAccountDatabaseManager.getInstance(activity.getApplicationContext());
                    accountDbManager.insertOrUpdateLastAccessTime(new GregorianCalendar());
                    return null;
                })
                .compose(rxUtils.applySchedulers())
                .subscribe()
        );
    }

    public void loadNotifications() {
        // Nothing is fetched when notifications are disabled or no interactor was supplied;
        // failures are only logged.
        if (!confHelper.isNotificationEnabled()) return;
        if (getUnreadNotificationsCount != null) {
            getUnreadNotificationsCount.execute(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e("Get Unread Notifications: " + e.getMessage());
                }

                @Override
                public void onNext(Integer count) {
                    // The count is delivered only while a view is attached.
                    if (isViewAttached())
                        getView().setUnreadNotificationsCount(count);
                }
            });
        }
    }
}
