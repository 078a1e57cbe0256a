/*
 * Supplies SecurityQuestionRemoteEntityStore to dependency injection. get() takes a
 * SecurityQuestionRemoteEntityStoreImpl from a provider and hands it to the module method
 * providesSecurityRemoteEntityStore, whose name drops the word Question used in the type names.
 * Any null from that method becomes a NullPointerException with a fixed message, on both the
 * instance path and the static path.
 */
package co.tallato.di.modules;

import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory implements Factory<SecurityQuestionRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Asked once per get() call, and this class keeps no copy of the result, so single-instance
   * behaviour has to come from the provider itself or from code wrapping this factory.
   */
  private final Provider<SecurityQuestionRemoteEntityStoreImpl> securityQuestionRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory(
      RemoteEntityStoreModule module,
      Provider<SecurityQuestionRemoteEntityStoreImpl> securityQuestionRemoteEntityStoreProvider) {
    this.module = module;
    this.securityQuestionRemoteEntityStoreProvider = securityQuestionRemoteEntityStoreProvider;
  }

  @Override
  public SecurityQuestionRemoteEntityStore get() {
    // The module method is looked up by its exact name, so renaming
    // providesSecurityRemoteEntityStore in RemoteEntityStoreModule breaks this call.
    return Preconditions.checkNotNull(module.providesSecurityRemoteEntityStore(securityQuestionRemoteEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory create(
      RemoteEntityStoreModule module,
      Provider<SecurityQuestionRemoteEntityStoreImpl> securityQuestionRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory(module, securityQuestionRemoteEntityStoreProvider);
  }

  /**
   * For callers that already built the implementation: the provider is skipped and the argument
   * goes straight to the module, still under the null check.
   */
  public static SecurityQuestionRemoteEntityStore proxyProvidesSecurityRemoteEntityStore(
      RemoteEntityStoreModule instance,
      SecurityQuestionRemoteEntityStoreImpl securityQuestionRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesSecurityRemoteEntityStore(securityQuestionRemoteEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
