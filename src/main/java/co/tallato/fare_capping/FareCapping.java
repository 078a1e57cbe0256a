/*
 * Pairs a Mosby MVP view contract with its presenter for showing fare capping. The presenter asks
 * the view to show loading and runs the GetFareCappings use case for one fare medium id. It then
 * routes the result to exactly one of the content, empty, error or network-error screens. It also
 * formats cent amounts through ConfHelper. cleanUp must be called when the screen goes away, so
 * that the pending request is dropped.
 */
package co.tallato.fare_capping;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.fare_capping.FareCappingRequestValues;
import co.tallato.domain.interactor.fare_capping.GetFareCappings;
import co.tallato.helpers.ConfHelper;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

/** Fare capping progress of one fare medium: how far each capping pot is from its cap. */
public interface FareCapping {

    interface View extends MvpView {
        void showLoading();

        void showFareCappings(List<co.tallato.domain.model.fare_capping.FareCapping> fareCappings);

        void showNoFareCappings();

        void showFareCappingsError(String message);

        void showNetworkError();
    }

    class Presenter extends MvpBasePresenter<View> {

        private final ConfHelper confHelper;
        private final GetFareCappings getFareCappings;

        @Inject
        Presenter(ConfHelper confHelper, GetFareCappings getFareCappings) {
            this.confHelper = confHelper;
            this.getFareCappings = getFareCappings;
        }

        void loadFareCappings(String fareMediumId) {
            // With no view attached the loading state is skipped, but the request still runs.
            if (isViewAttached()) {
                getView().showLoading();
            }
            getFareCappings.singleExecute(new FareCappingRequestValues(fareMediumId),
                    new SingleSubscriber<List<co.tallato.domain.model.fare_capping.FareCapping>>() {
                        @Override
                        public void onSuccess(List<co.tallato.domain.model.fare_capping.FareCapping> fareCappings) {
                            // The view may have been detached while the request ran, so nothing is
                            // shown in that case.
                            if (!isViewAttached()) {
                                return;
                            }
                            // A null list counts as empty, so showFareCappings only ever receives
                            // at least one pot.
                            if (fareCappings == null || fareCappings.isEmpty()) {
                                getView().showNoFareCappings();
                            } else {
                                getView().showFareCappings(fareCappings);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            if (!isViewAttached()) {
                                return;
                            }
                            // The checks run from most to least specific. A TallatoException shows
                            // its user-facing text, and an IOException, such as a timeout, shows
                            // the network screen. Anything else shows its raw message.
                            if (error instanceof TallatoException) {
                                getView().showFareCappingsError(((TallatoException) error).getUserFacingMessage());
                            } else if (error instanceof IOException) {
                                getView().showNetworkError();
                            } else {
                                getView().showFareCappingsError(error.getMessage());
                            }
                        }
                    });
        }

        /** Amounts come in cents: 250 shows as the configured currency's 2.50. */
        String formatAmount(Integer cents) {
            // A null amount is formatted as zero.
            return confHelper.getConfigurationPurchaseOptionsCurrencySymbol(cents == null ? 0 : cents);
        }

        void cleanUp() {
            // Unsubscribing stops callbacks into a view that no longer exists.
            getFareCappings.unsubscribe();
        }
    }
}
