/*
 * Fills a PaymentMethodsFragment's injected fields from three Providers. injectMembers first sets
 * the fields declared on the base fragment, rxUtils and confHelper, through
 * BaseMvpFragment_MembersInjector, and then the fragment's own animationHelper and confHelper
 * through the static helpers below. The static injectors assign package-visible fields directly,
 * so they can also be called on their own.
 */
package co.tallato.payment_methods;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.AnimationHelper;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsFragment_MembersInjector implements MembersInjector<PaymentMethodsFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AnimationHelper> animationHelperProvider;

  public PaymentMethodsFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<AnimationHelper> animationHelperProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.animationHelperProvider = animationHelperProvider;
  }

  public static MembersInjector<PaymentMethodsFragment> create(Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider, Provider<AnimationHelper> animationHelperProvider) {
    return new PaymentMethodsFragment_MembersInjector(rxUtilsProvider, confHelperProvider, animationHelperProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    // confHelperProvider.get is called separately for the base field here and for the fragment's
    // own field below, so the two fields refer to the same object only if the provider returns one
    // shared instance.
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectAnimationHelper(instance, animationHelperProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectAnimationHelper(PaymentMethodsFragment instance, AnimationHelper animationHelper) {
    instance.animationHelper = animationHelper;
  }

  public static void injectConfHelper(PaymentMethodsFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
