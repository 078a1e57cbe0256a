/*
 * Supplies SecurityQuestionLocalEntityStore. get() obtains a SecurityQuestionLocalEntityStoreImpl
 * from its provider, passes it to LocalEntityStoreModule.providesSecurityLocalEntityStore, and
 * requires the result to be non-null. The static proxy method gives the same mapping for an
 * implementation the caller supplies, and create offers the constructor as a static method.
 */
package co.tallato.di.modules;

import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory implements Factory<SecurityQuestionLocalEntityStore> {
  private final LocalEntityStoreModule module;

  /**
   * Asked for an implementation reference on each get(); the factory itself keeps none.
   */
  private final Provider<SecurityQuestionLocalEntityStoreImpl> securityQuestionLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<SecurityQuestionLocalEntityStoreImpl> securityQuestionLocalEntityStoreProvider) {
    this.module = module;
    this.securityQuestionLocalEntityStoreProvider = securityQuestionLocalEntityStoreProvider;
  }

  @Override
  public SecurityQuestionLocalEntityStore get() {
    // Throws NullPointerException with the message shown if the module returns null.
    return Preconditions.checkNotNull(module.providesSecurityLocalEntityStore(securityQuestionLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<SecurityQuestionLocalEntityStoreImpl> securityQuestionLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory(module, securityQuestionLocalEntityStoreProvider);
  }

  /**
   * Bypasses the provider entirely; the instance argument is the module whose method is called.
   */
  public static SecurityQuestionLocalEntityStore proxyProvidesSecurityLocalEntityStore(LocalEntityStoreModule instance, SecurityQuestionLocalEntityStoreImpl securityQuestionLocalEntityStore) {
    return Preconditions.checkNotNull(instance.providesSecurityLocalEntityStore(securityQuestionLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
