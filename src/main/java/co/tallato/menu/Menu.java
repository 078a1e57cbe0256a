/*
 * Declares the MVP contract for the more-info menu. The View receives a list of menu groups, and
 * the Presenter produces that list either from configuration or from a list the caller hands in.
 * Both presenter paths wrap their source in a single-value Observable, apply the schedulers from
 * RxUtils, and render only if a view is still attached when the value arrives. Failures are logged
 * with Timber, and the view is left unchanged. The presenter fills its injected fields in its own
 * constructor, so confHelper and rxUtils are set before any load call.
 */
package co.tallato.menu;

import android.support.annotation.NonNull;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.more_info.MoreInfoList;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;

import timber.log.Timber;

/**
 * Interface to implement MVP pattern logic to load and render menu items
 */
public interface Menu {

    interface View extends MvpView {
        void setMenuGroups(@NonNull List<MenuGroup> menuGroups);
    }

    class Presenter extends MvpBasePresenter<View> {

        @Inject ConfHelper confHelper;
        @Inject RxUtils rxUtils;

        public Presenter() {
            CustomerMobileApp.Companion.getComponent().inject(this);
        }

        /**
         * The ConfHelper read sits inside fromCallable, so it is deferred until subscription and
         * runs under whatever scheduling applySchedulers sets up.
         */
        void loadMenuGroups() {
            // With no view attached, the method returns without subscribing, so a detached
            // presenter loads nothing.
            if (!isViewAttached()) return;

            Observable.fromCallable(() -> confHelper.getSupportedMoreInfoList())
                    .map(MoreInfoList::getMenuGroups)
                    .compose(rxUtils.applySchedulers())
                    .toSingle()
                    .subscribe(new SingleSubscriber<List<MenuGroup>>() {
                        @Override
                        public void onSuccess(List<MenuGroup> value) {
                            // The view can detach between subscription and delivery, so attachment
                            // is checked again before rendering.
                            if (isViewAttached()) {
                                getView().setMenuGroups(value);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            Timber.e(error.getMessage());
                        }
                    });
        }

        /**
         * Uses the same delivery path as the no-argument version but with a list the caller
         * supplies. The list still passes through the schedulers and the second attachment check.
         */
        void loadMenuGroups(List<MenuGroup> menuGroups) {
            if (!isViewAttached()) return;

            Observable.fromCallable(() -> menuGroups)
                    .compose(rxUtils.applySchedulers())
                    .toSingle()
                    .subscribe(new SingleSubscriber<List<MenuGroup>>() {
                        @Override
                        public void onSuccess(List<MenuGroup> value) {
                            if (isViewAttached()) {
                                getView().setMenuGroups(menuGroups);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            Timber.e(error.getMessage());
                        }
                    });


        }
    }
}
