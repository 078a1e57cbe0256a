/*
 * Adapts LocalEntityStoreModule.manageLocalEntityStore to Dagger's Factory interface. The factory
 * holds the module and a Provider of ManageLocalEntityStoreImpl. On each get() it fetches an
 * implementation and passes it through the module method, which returns it unchanged as
 * ManageLocalEntityStore. The result is null-checked, so the check fails only if the
 * implementation provider itself yields null.
 */
package co.tallato.di.modules;

import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.local.ManageLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ManageLocalEntityStoreFactory implements Factory<ManageLocalEntityStore> {
  private final LocalEntityStoreModule module;

  /**
   * Read on each get(), so the implementation is resolved lazily. Whether it is the same object
   * each time depends on that provider's scope.
   */
  private final Provider<ManageLocalEntityStoreImpl> manageLocalEntityStoreProvider;

  public LocalEntityStoreModule_ManageLocalEntityStoreFactory(LocalEntityStoreModule module,
      Provider<ManageLocalEntityStoreImpl> manageLocalEntityStoreProvider) {
    this.module = module;
    this.manageLocalEntityStoreProvider = manageLocalEntityStoreProvider;
  }

  @Override
  public ManageLocalEntityStore get() {
    // Returns exactly the object the implementation provider gave, because the module method is an
    // identity pass-through. A null throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.manageLocalEntityStore(manageLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ManageLocalEntityStoreFactory create(
      LocalEntityStoreModule module,
      Provider<ManageLocalEntityStoreImpl> manageLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ManageLocalEntityStoreFactory(module, manageLocalEntityStoreProvider);
  }

  /**
   * Lets a caller holding an implementation instance get the interface-typed result directly, with
   * the same null rule.
   */
  public static ManageLocalEntityStore proxyManageLocalEntityStore(LocalEntityStoreModule instance,
      ManageLocalEntityStoreImpl manageLocalEntityStore) {
    return Preconditions.checkNotNull(instance.manageLocalEntityStore(manageLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
