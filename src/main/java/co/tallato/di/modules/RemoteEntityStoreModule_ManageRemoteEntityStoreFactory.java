/*
 * Supplies ManageRemoteEntityStore from RemoteEntityStoreModule. get() resolves a
 * ManageRemoteEntityStoreImpl from its provider and passes it to manageRemoteEntityStore, which
 * returns it as is.
 */
package co.tallato.di.modules;

import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ManageRemoteEntityStoreFactory implements Factory<ManageRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Because the module method returns its argument, the store from get() is exactly what this
   * provider yields, and its reuse follows this provider's scope.
   */
  private final Provider<ManageRemoteEntityStoreImpl> manageRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ManageRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<ManageRemoteEntityStoreImpl> manageRemoteEntityStoreProvider) {
    this.module = module;
    this.manageRemoteEntityStoreProvider = manageRemoteEntityStoreProvider;
  }

  @Override
  public ManageRemoteEntityStore get() {
    return Preconditions.checkNotNull(
        module.manageRemoteEntityStore(manageRemoteEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ManageRemoteEntityStoreFactory create(
      RemoteEntityStoreModule module,
      Provider<ManageRemoteEntityStoreImpl> manageRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ManageRemoteEntityStoreFactory(module, manageRemoteEntityStoreProvider);
  }

  /**
   * Takes an implementation directly instead of through the provider. The null check still applies
   * and throws NullPointerException if the module returns null.
   */
  public static ManageRemoteEntityStore proxyManageRemoteEntityStore(
      RemoteEntityStoreModule instance, ManageRemoteEntityStoreImpl store) {
    return Preconditions.checkNotNull(
        instance.manageRemoteEntityStore(store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
