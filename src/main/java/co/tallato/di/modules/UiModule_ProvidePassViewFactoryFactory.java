/*
 * Lets Dagger obtain PassViewFactory by calling UiModule.providePassViewFactory with the
 * Application taken from the stored provider. The constructor only stores its two inputs; all work
 * happens in get().
 */
package co.tallato.di.modules;

import android.app.Application;

import co.tallato.use_tickets.passview.PassViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiModule_ProvidePassViewFactoryFactory implements Factory<PassViewFactory> {
  private final UiModule module;

  private final Provider<Application> applicationProvider;

  public UiModule_ProvidePassViewFactoryFactory(UiModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PassViewFactory get() {
    return Preconditions.checkNotNull(module.providePassViewFactory(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiModule_ProvidePassViewFactoryFactory create(UiModule module,
      Provider<Application> applicationProvider) {
    return new UiModule_ProvidePassViewFactoryFactory(module, applicationProvider);
  }

  /**
   * For a caller that already holds the Application; the null check still applies.
   */
  public static PassViewFactory proxyProvidePassViewFactory(UiModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.providePassViewFactory(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
