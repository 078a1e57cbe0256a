/*
 * Base for REST stores that gives subclasses one shared Rx transformer, errorHandlingTransformer,
 * to compose onto BMResponse streams. The transformer passes a response through only when its
 * server time is accepted by Utils and it carries no BMError. Otherwise it fails the stream with a
 * TallatoException. Error lists are first scanned by handleSpecialErrors, where code 10000 logs
 * the user out through TallatoSDK and prepares an update dialog.
 */
package co.tallato.data.net.store;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import co.tallato.data.util.Utils;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.sdk.TallatoSDK;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public abstract class RestApiStore {
    protected final Observable.Transformer<BMResponse, BMResponse> errorHandlingTransformer;

    private Application application;

    /**
     * Package-private, so only classes in this package can extend it. The lambda reads application
     * only when a response arrives, so assigning the field after building the transformer is
     * enough.
     */
    RestApiStore(Application application) {
        // Operator order sets the threads: the upstream request runs on io, the map check runs on
        // the Android main thread, and everything after the last observeOn runs on computation
        // threads.
        errorHandlingTransformer = observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // Placed before map, so it logs only upstream failures, not the exceptions
                    // thrown by the checks below.
                    Timber.e("Transformer: " + throwable.getMessage());
                })
                .map(bmResponse -> {
                    // Check time window
                    if (!Utils.isServerTimeWithin5MinuteRange(bmResponse.getServerTime())) {
                        // The time check runs before the error list, so a response outside the
                        // window fails with status 122 even if it also carries errors.
                        throw Exceptions.propagate(TallatoException.fromStatusCode(122));
                    }

                    List<BMError> errors = bmResponse.getErrors();
                    if (errors != null && !errors.isEmpty()) {
                        handleSpecialErrors(errors);
                        // Every error is scanned for special codes, but only the first becomes the
                        // stream's exception; for errors [e1, e2] the subscriber sees e1.
                        throw Exceptions.propagate(TallatoException.fromError(errors.get(0)));
                    }
                    return bmResponse;
                })
                .observeOn(Schedulers.computation());
        this.application = application;
    }

    private void handleSpecialErrors(List<BMError> errors) {
        for (final BMError error : errors) {
            int errorCode = error.getCode().intValue();
            if (errorCode == 10000) {
                TallatoSDK.logout(application);
                AlertDialog.Builder builder = new AlertDialog.Builder(application);
                builder.setTitle("Update Required");
                builder.setMessage("A new version of this app is available.\n\nYour user data will still be available after update.");
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setPositiveButton("Update", (dialog, which) -> {
                    final String appPackageName = application.getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("market://details?id=" + appPackageName));
                    application.startActivity(intent);
                });
                builder.setNegativeButton("Exit", (dialog, which) -> dialog.cancel());
            }
        }
    }
}
