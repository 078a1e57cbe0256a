/*
 * Base presenter for form-driven screens: it collects form field values into formlyMap and turns
 * failures into view calls. Subclasses add their Rx work to subs and call handleError from their
 * error paths; error handling does nothing while no view is attached. handleError picks a branch
 * by exception type and hands TallatoException cases, including converted HTTP errors, to
 * handleTallatoException.
 */
package co.tallato.authentication;

import android.text.TextUtils;
import android.util.Pair;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.TallatoSDK;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

import rx.subscriptions.CompositeSubscription;

abstract public class BaseFormlyPresenter<V extends BaseFormlyView> extends MvpBasePresenter<V> {

    /**
     * Shared container for the subscriptions subclasses start, such as the one in
     * SignUpInPresenter.logAccessTime.
     */
    protected final CompositeSubscription subs = new CompositeSubscription();
    /**
     * Field key to trimmed value, filled by updateFormlyModel; a repeated key overwrites the
     * earlier value.
     */
    protected final Map<String, String> formlyMap = new HashMap<>();
    protected final ConfHelper confHelper;
    protected final RxUtils rxUtils;

    protected BaseFormlyPresenter(final ConfHelper confHelper,
                                  final RxUtils rxUtils) {
        this.confHelper = confHelper;
        this.rxUtils = rxUtils;
    }

    protected void handleError(final Throwable throwable) {
        if (this.isViewAttached()) {
            // Error code 10000 from the SDK or status code 10000 on a TallatoException both lead
            // to the app update dialog.
            if (throwable instanceof TallatoSDK.SpecialException
                    && ((TallatoSDK.SpecialException) throwable).getErrorCode() == 10000) {
                this.getView().showAppUpdateDialog();
            } else if (throwable instanceof TallatoException) {
                this.handleTallatoException((TallatoException) throwable);
            } else if (throwable instanceof HttpException) {
                final HttpException exception = (HttpException) throwable;
                // A 401 ends the session instead of showing an error; any other HTTP code is
                // converted and goes through the TallatoException path.
                if (exception.code() == 401) {
                    this.getView().closeSession();
                } else {
                    this.handleTallatoException(TallatoException.fromHttpException(exception));
                }
            } else {
                this.getView().showDefaultErrorDialog();
            }
        }
    }

    protected void handleTallatoException(final TallatoException exception) {
        if (this.isViewAttached()) {
            if (exception.getStatusCode() == 10000) {
                this.getView().showAppUpdateDialog();
            } else if (exception != null && !TextUtils.isEmpty(exception.getUserFacingMessage())) {
                this.getView().showErrorMessage(exception.getStatusCode(), exception.getUserFacingMessage());
            } else {
                this.getView().showDefaultErrorDialog();
            }
        }
    }

    public void updateFormlyModel(final Pair<Formly, String> modelPair) {
        // Values are trimmed, so "  bob " is stored as "bob".
        formlyMap.put(modelPair.first.getKey(), modelPair.second.trim());

    }
}
