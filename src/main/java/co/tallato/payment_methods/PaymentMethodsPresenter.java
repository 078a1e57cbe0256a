/*
 * Loads and deletes the user's saved cards through the injected network client and turns each
 * outcome into calls on the attached view. Each request takes a callback whose methods check
 * isViewAttached before touching the view, because results may arrive after the view has detached.
 * Loading stores its request handle so unSubscribe can cancel it, while the delete request's
 * handle is not kept. A successful delete asks the view to restart and records an analytics event.
 */
package co.tallato.payment_methods;

import co.tallato.CustomerMobileApp;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class PaymentMethodsPresenter extends MvpBasePresenter<PaymentMethodsView> {

    /**
     * Set by the constructor's injection call and null until then.
     */
    @Inject BMNetwork bmNetwork;

    /**
     * Holds the latest load request; a new load overwrites it, so unSubscribe reaches only the
     * most recent one.
     */
    private GetPaymentMethods getPaymentMethods;

    /**
     * Requires the application component to exist already, and injection sets bmNetwork before any
     * request method can be called.
     */
    PaymentMethodsPresenter() { CustomerMobileApp
            .Companion
            .getComponent()
            .inject(this); }

    void loadPaymentMethods(String guid) {
        // Every error path both hides loading and stops the refresh spinner. The success paths
        // split that work: the completion callback hides loading and the list response stops the
        // spinner.
        getPaymentMethods = bmNetwork.getPaymentMethods(guid, new BaseNetworkRequestCallback() {

            @Override
            public void onNetworkRequestSuccessfullyCompleted() {
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }

            @Override
            public <T> void onNetworkRequestSuccessWithResponse(final ArrayList<T> cards) {
                if (isViewAttached()) {
                    getView().setSwipeRefreshLayoutRefreshing(false);

                    // An empty list disables pull-to-refresh and shows the empty view. For
                    // example, zero cards disables it, while three cards re-enable it and hand all
                    // three to the view.
                    if (cards.isEmpty()) {
                        getView().setSwipeRefreshLayoutEnabled(false);
                        getView().showNoPaymentMethodsView();
                    } else {
                        getView().setSwipeRefreshLayoutEnabled(true);
                        // The cast is unchecked, so the callback must deliver Card elements; a
                        // different type would fail only when the view reads an element.
                        getView().setCards((ArrayList<Card>) cards);
                    }
                }
            }

            @Override
            public void onNetworkRequestSuccessWithUnexpectedError() {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                    // The overload without a message is used here because no server error object
                    // is available.
                    getView().showLoadingPaymentMethodsErrorDialog();
                }
            }

            @Override
            public void onNetworkRequestSuccessWithError(BMError error) {
                // Codes are matched exactly, and any code other than the two below falls to the
                // default dialog with the server's message.
                switch (error.getCode()) {
                    // session expired
                    case 50020:
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showSessionExpiredError(error.getMessage());
                        }
                        break;
                    // device lost or stolen
                    case 50011:
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showDeviceLostOrStolenError();
                        }
                        break;
                    default:
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
                        }
                        break;
                }
            }

            @Override
            public void onNetworkRequestSuccessWithDeviceTimeError() {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                    getView().showDeviceTimeError();
                }
            }

            @Override
            public void onNetworkRequestSuccessWithResponse(Object o) {}
        });
    }

    /**
     * card is final so the callbacks can read its type name after the request finishes.
     */
    void deletePaymentMethod(final Card card) {
        bmNetwork.deletePaymentMethod(card.getUuid(), new BaseNetworkRequestCallback() {

            @Override
            public void onNetworkRequestSuccessfullyCompleted() {
                // Restart is requested before the analytics call, and both run only while the view
                // is attached, so a delete that finishes after detach records no event.
                if (isViewAttached()) {
                    getView().requestRestart();
                    getView().registerCardDeletionCompletedAnalytics(card.getTypeName());
                }
            }

            @Override
            public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> list) {
                if (isViewAttached()) {
                    getView().hideConfirmDeleting();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                }
            }

            @Override
            public void onNetworkRequestSuccessWithUnexpectedError() {
                if (isViewAttached()) {
                    getView().hideConfirmDeleting();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                    getView().showDeletingPaymentMethodsErrorDialog();
                }
            }

            @Override
            public void onNetworkRequestSuccessWithError(BMError error) {
                // Uses the same codes as loading, but the default case shows a general error
                // instead of the load dialog.
                switch (error.getCode()) {
                    // session expired
                    case 50020:
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showSessionExpiredError(error.getMessage());
                        }
                        break;
                    // device lost or stolen
                    case 50011:
                        if (isViewAttached()) {
                            getView().hideConfirmDeleting();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showDeviceLostOrStolenError();
                        }
                        break;
                    default:
                        if (isViewAttached()) {
                            getView().hideConfirmDeleting();
                            getView().setSwipeRefreshLayoutRefreshing(false);
                            getView().showDefaultError(error.getMessage());
                        }
                        break;
                }
            }

            @Override
            public void onNetworkRequestSuccessWithDeviceTimeError() {
                if (isViewAttached()) {
                    getView().hideConfirmDeleting();
                    getView().setSwipeRefreshLayoutRefreshing(false);
                    getView().showDeviceTimeError();
                }
            }

            @Override
            public void onNetworkRequestSuccessWithResponse(Object o) {}
        });
    }

    /**
     * Does nothing if no load has started, and it cancels only the load request, not a pending
     * delete.
     */
    public void unSubscribe() {
        if (getPaymentMethods != null) {
            getPaymentMethods.unSubscribe();
        }
    }
}
