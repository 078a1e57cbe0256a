/*
 * Defines the cart screen's MVP contract: an injected Presenter holding a ConfHelper, and the View
 * it drives, which supplies an activity context and shows default, lost-or-stolen-device and
 * expired-session errors.
 */
package co.tallato.shopping_cart_new;

import android.content.Context;

import co.tallato.helpers.ConfHelper;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

public interface NewShoppingCart {

    class Presenter extends MvpBasePresenter<View> {

        private final ConfHelper confHelper;

        @Inject
        Presenter(ConfHelper confHelper) {
            this.confHelper = confHelper;
        }
    }

    interface View extends MvpView {

        Context getActivityContext();

        void showDefaultError(String errorMessage);

        void showDeviceLostOrStolenError();

        void showSessionExpiredError(String errorMessage);

    }
}
