/*
 * Contract for the voucher-code screen: a view that can be told submission succeeded, and a
 * presenter that loads form definitions from configuration and submits the entered values. The
 * fragment calls loadForms once its list is ready, calls submitVoucherCode after the voucher
 * button passes validation, and calls destroy when it is torn down. submitVoucherCode sends the
 * inherited formlyMap as its request values.
 */
package co.tallato.authentication.voucher_code;

import co.tallato.authentication.BaseFormlyPresenter;
import co.tallato.authentication.BaseFormlyView;
import co.tallato.domain.interactor.authentication.SubmitVoucherCode;
import co.tallato.domain.interactor.authentication.SubmitVoucherCodeRequestValues;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.passcache.PassCacheManager;

import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;

import timber.log.Timber;

public interface VoucherCode {

  interface View extends MvpView, BaseFormlyView {

    void submitVoucherCodeSuccessFull();

  }

  class Presenter extends BaseFormlyPresenter<View> {

    private final SubmitVoucherCode submitVoucherCode;

    @Inject
    public Presenter(ConfHelper confHelper, RxUtils rxUtils, SubmitVoucherCode submitVoucherCode) {
      super(confHelper, rxUtils);
      this.submitVoucherCode = submitVoucherCode;
    }

    void loadForms() {
      // An empty form list is filtered out, so setForms is never called in that case. doOnError
      // logs failures, and the empty error callback in subscribe keeps them from going unhandled.
      // The subscription goes into subs so that destroy can cancel it.
      subs.add(Observable.fromCallable(confHelper::getVoucherCodeForms)
        .filter(formlies -> !formlies.isEmpty())
        .compose(rxUtils.applySchedulers())
        .doOnNext(formlies -> {
          if (isViewAttached()) getView().setForms(formlies);
        })
        .doOnError(Timber::e)
        .subscribe(formlies -> { }, error -> { }));
    }

    void submitVoucherCode() {
      if (isViewAttached()) getView().showLoading();
      submitVoucherCode.singleExecute(new SubmitVoucherCodeRequestValues(formlyMap),
        new SingleSubscriber<BMResponse>() {

          @Override
          public void onSuccess(BMResponse response) {
            // If the view is detached when success arrives, the pass cache is not evicted and the
            // view is not notified.
            if (isViewAttached()) {
              PassCacheManager.get().evictAll();
              getView().submitVoucherCodeSuccessFull();
            }
          }

          @Override
          public void onError(Throwable e) {
            handleError(e);
          }
        });
    }

    void destroy() {
      subs.clear();
    }

  }

}
