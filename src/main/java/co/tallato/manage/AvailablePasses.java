/*
 * Holds the view and presenter types for the available-passes screen; the view adds no methods of
 * its own, and the presenter is built through its injectable no-argument constructor.
 */
package co.tallato.manage;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

public interface AvailablePasses {

    interface View extends MvpView {

    }

    class Presenter extends MvpBasePresenter<View> {
        @Inject
        Presenter() {

        }
    }
}
