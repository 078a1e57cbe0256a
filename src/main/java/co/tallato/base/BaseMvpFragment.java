/*
 * Base of the Mosby MVP fragments. onCreate runs the subclass's onInject first, so confHelper and
 * rxUtils are set before onCreateView inflates and binds the layout. onViewCreated then tints the
 * listed text views and calls the three theme hooks. From onStart until onDestroy, a network
 * subscription keeps the online flag current and calls onOnline or onOffline. handleError and the
 * dialogs read that flag, and two of the dialogs log the user out before they appear.
 */
package co.tallato.base;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.tallato.R;
import co.tallato.domain.model.common.BMError;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.TallatoSDK;

import com.afollestad.materialdialogs.MaterialDialog;

import com.github.pwittchen.reactivenetwork.library.Connectivity;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Base of the app's Mosby fragments: injects itself, inflates {@link #getLayoutRes()} and binds its
 * views, applies the conf's theme colours, and reports connectivity changes while started.
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {

    @Inject
    protected ConfHelper confHelper;
    @Inject
    protected RxUtils rxUtils;
    /**
     * Stays null until showAppUpdateDialog runs. After that it keeps the shown dialog where
     * subclasses can reach it.
     */
    protected AlertDialog appUpdateDialog;

    private Unbinder unbinder;
    private Subscription networkSubscription;
    /**
     * Last known connectivity. onStart, the subscription and refreshNetworkActivity each write it,
     * and it is false before the first onStart.
     */
    private boolean online;

    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract void onInject();

    protected abstract void setDataThemeColors();

    protected abstract void setBackgroundThemeColors();

    protected abstract void setAccentThemeColors();

    protected abstract void onOnline();

    protected abstract void onOffline();

    /** Ids of the text views that take the data theme's text colour. */
    @NonNull
    protected int[] getTintableViewIdsForDataColor() {
        // The default empty array means no views are tinted.
        return new int[0];
    }

    /** What the lost-or-stolen dialog's button does once the user is logged out. */
    public void onDeviceLostOrStolenButtonClick() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after the base onCreate and before any view exists. onInject must
        // fill confHelper and rxUtils, because onViewCreated, onStart and the dialogs all read
        // them.
        onInject();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ids that are not found, or that are not TextViews, are skipped without error.
        for (int id : getTintableViewIdsForDataColor()) {
            View tintable = view.findViewById(id);
            if (tintable instanceof TextView) {
                ((TextView) tintable).setTextColor(confHelper.getDataThemePrimaryTextColor());
            }
        }
        // Runs data, then accent, then background, so a later hook wins where two hooks colour the
        // same view.
        setDataThemeColors();
        setAccentThemeColors();
        setBackgroundThemeColors();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Drops a subscription left from an earlier start. The subscription is not stopped in
        // onStop, so it runs until the next onStart or onDestroy, and the hooks can fire while the
        // fragment is stopped.
        unSubscribe();
        // Sets the flag at once, so isOnline is correct before the first event arrives.
        online = Connectivity.create(getContext()).getState() == NetworkInfo.State.CONNECTED;
        // Schedulers come from rxUtils, and distinctUntilChanged drops any event equal to the one
        // before it, so the same state is not reported twice in a row.
        networkSubscription = ReactiveNetwork.observeNetworkConnectivity(getContext().getApplicationContext())
                .compose(rxUtils.applySchedulers())
                .distinctUntilChanged()
                .subscribe(connectivity -> {
                    // CONNECTED sets the flag and calls onOnline, while DISCONNECTED, UNKNOWN and
                    // SUSPENDED clear it and call onOffline. Other states, such as CONNECTING,
                    // change nothing and call no hook.
                    if (connectivity.getState() == NetworkInfo.State.CONNECTED) {
                        online = true;
                        onOnline();
                    } else if (connectivity.getState() == NetworkInfo.State.DISCONNECTED
                            || connectivity.getState() == NetworkInfo.State.UNKNOWN
                            || connectivity.getState() == NetworkInfo.State.SUSPENDED) {
                        online = false;
                        onOffline();
                    }
                });
    }

    /**
     * Returns the last stored reading, not a live check. refreshNetworkActivity takes a fresh
     * reading.
     */
    protected boolean isOnline() {
        return online;
    }

    /**
     * Reads the connectivity again and reports it through {@link #onOnline()} or {@link #onOffline()}.
     */
    protected void refreshNetworkActivity() {
        // Unlike the subscription, this always calls exactly one hook, even when the state has not
        // changed.
        online = Connectivity.create(getContext()).getState() == NetworkInfo.State.CONNECTED;
        if (online) {
            onOnline();
        } else {
            onOffline();
        }
    }

    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView() is null before the view is created or after it is destroyed, and then nothing
        // is hidden. getActivity() must be non-null.
        if (getView() != null) {
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    public void showDefaultErrorDialog(String message) {
        // Cannot be cancelled, so only OK closes it. The button takes the data theme's accent
        // colour.
        new MaterialDialog.Builder(getContext())
                .title(R.string.popup_error)
                .content(message)
                .cancelable(false)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Shows an error the backend reported: a lost or stolen device, no connection, or its message. */
    public void handleError(BMError bmError) {
        // Code 50011 is checked first, so it shows the lost-or-stolen dialog even when offline.
        // Integer.valueOf(...).equals compares a null code as false instead of throwing on
        // unboxing.
        if (Integer.valueOf(50011).equals(bmError.getCode())) {
            showDeviceLostOrStolenErrorDialog();
        } else if (!isOnline()) {
            connectionErrorDialog();
        } else {
            // A null or empty message falls back to the generic "something went wrong" text.
            showDefaultErrorDialog(TextUtils.isEmpty(bmError.getMessage())
                    ? getString(R.string.something_went_wrong) : bmError.getMessage());
        }
    }

    public void connectionErrorDialog() {
        // Unlike showDefaultErrorDialog, it sets neither cancelable nor an accent colour.
        new MaterialDialog.Builder(getContext())
                .title(R.string.change_password_popup_conErrorTitle)
                .content(R.string.change_password_Popup_con_error_body)
                .positiveText(R.string.popup_dismiss)
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * The backend no longer serves this version: the user is logged out and offered the store page.
     */
    public void showAppUpdateDialog() {
        // Logout runs before the dialog appears, so the session ends whichever button is pressed.
        TallatoSDK.logout(getContext());
        // Update opens a market: URI built from this app's package name. Exit only cancels the
        // dialog and leaves the screen as it is.
        appUpdateDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.popup_update_required_title)
                .setMessage(R.string.popup_update_required_message)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(R.string.update, (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("market://details?id=" + getContext().getPackageName()))))
                .setNegativeButton(R.string.exit, (dialog, which) -> dialog.cancel())
                .setCancelable(false)
                .show();
    }

    /**
     * The server refused a request because this device's clock is off.
     */
    public void showDeviceTimeErrorDialog() {
        // Only informs the user: there is no logout and no callback.
        new MaterialDialog.Builder(getContext())
                .title(R.string.popup_error)
                .content(R.string.device_clock_off_message)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Logs the user out at once and tells them that this device was reported lost or stolen.
     */
    public void showDeviceLostOrStolenErrorDialog() {
        // Logs out first, then shows a dialog that cannot be cancelled. Its OK button calls
        // onDeviceLostOrStolenButtonClick, which does nothing unless a subclass overrides it.
        TallatoSDK.logout(getContext());
        new MaterialDialog.Builder(getContext())
                .title(R.string.device_lost_stolen_title)
                .content(R.string.device_lost_stolen_body)
                .cancelable(false)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    onDeviceLostOrStolenButtonClick();
                })
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the Butterknife fields when the view goes. The null check covers a view that was
        // never bound.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The network subscription is stopped only here or by the next onStart.
        unSubscribe();
    }

    private void unSubscribe() {
        // The reference is kept after unsubscribing, and this check skips a subscription that is
        // already stopped.
        if (networkSubscription != null && !networkSubscription.isUnsubscribed()) {
            networkSubscription.unsubscribe();
        }
    }
}
