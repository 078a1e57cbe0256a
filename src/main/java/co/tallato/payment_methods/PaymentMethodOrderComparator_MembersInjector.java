/*
 * Supplies a PaymentMethodOrderComparator with its ConfHelper field from a Provider. create and
 * the constructor just store the provider; injectMembers asks it for a value each time it runs and
 * writes the result directly into the instance's package-visible field.
 */
package co.tallato.payment_methods;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodOrderComparator_MembersInjector implements MembersInjector<PaymentMethodOrderComparator> {
  private final Provider<ConfHelper> confHelperProvider;

  public PaymentMethodOrderComparator_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<PaymentMethodOrderComparator> create(Provider<ConfHelper> confHelperProvider) {
    return new PaymentMethodOrderComparator_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(PaymentMethodOrderComparator instance) {
    // A fresh get call is made per injection, so whether two comparators share a ConfHelper
    // depends on the provider's scope.
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(PaymentMethodOrderComparator instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
