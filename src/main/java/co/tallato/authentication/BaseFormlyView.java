/*
 * Contract the form presenters drive: rendering the supplied form fields, loading state, error
 * dialogs or messages, the app update prompt, and closing the session.
 */
package co.tallato.authentication;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import co.tallato.domain.model.authentication.Formly;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface BaseFormlyView extends MvpView {

    @MainThread
    void setForms(@NonNull List<Formly> formlies);

    void showLoading();

    void hideLoading();

    void showDefaultErrorDialog();

    void showAppUpdateDialog();

    void showErrorMessage(int statusCode, @NonNull String message);

    void closeSession();

}
