/*
 * Screen callbacks that BuyTicketsPresenter drives: it toggles loading and error views, delivers
 * results, shows the empty-state screens and reports Google Pay readiness.
 */
package co.tallato.buy_tickets;

import co.tallato.sdk.model.product_search.entity.EntityResult;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

interface BuyTicketsView extends MvpView {

    void showLoading();

    void hideLoading();

    void setEntityResult(List<EntityResult> entityResultList);

    void hideDeviceTimeErrorView();

    void showDeviceTimeErrorView();

    void showGooglePayReady(boolean result);

    /**
     * The presenter calls this to ask the screen to start loading products once the payment-method
     * step is done.
     */
    void callLoadProducts();

    void showFilterScreen();

    void showNoAvailableProductsList();

    void showAppUpdateDialog();

    void showNetworkConnectionErrorView();

    void hideNetworkConnectionErrorView();
}
