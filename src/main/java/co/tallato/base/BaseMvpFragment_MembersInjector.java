/*
 * Fills the RxUtils and ConfHelper fields of a generic BaseMvpFragment from two providers.
 * injectMembers asks each provider once per call, RxUtils first and then ConfHelper, and writes
 * each value through its own static setter. The static setters can also be called on their own by
 * other injectors. The V and P parameters only carry the fragment's view and presenter types
 * through the signatures.
 */
package co.tallato.base;

import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<V extends MvpView, P extends MvpPresenter<V>>
    implements MembersInjector<BaseMvpFragment<V, P>> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public BaseMvpFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * V and P are inferred from the target type at the call site, so one generic factory serves
   * every fragment parameterisation.
   */
  public static <V extends MvpView, P extends MvpPresenter<V>>
      MembersInjector<BaseMvpFragment<V, P>> create(
          Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider) {
    return new BaseMvpFragment_MembersInjector<V, P>(rxUtilsProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<V, P> instance) {
    injectRxUtils(instance, rxUtilsProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectRxUtils(
      BaseMvpFragment<V, P> instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> void injectConfHelper(
      BaseMvpFragment<V, P> instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
