/*
 * Wraps ApiModule.providesAPI in Dagger's Factory interface. The factory holds the module and a
 * Retrofit Provider, and each get() obtains a Retrofit and passes it to the module method.
 */
package co.tallato.di.modules;

import co.tallato.sdk.network_impl.API;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesAPIFactory implements Factory<API> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The constructor only stores references; the Retrofit is not requested until the first get().
   */
  public ApiModule_ProvidesAPIFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public API get() {
    // Nothing is cached here. Each call asks the provider for a Retrofit and runs the module
    // method again, and a null result throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.providesAPI(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvidesAPIFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAPIFactory(module, retrofitProvider);
  }

  /**
   * Lets a caller that already holds the module and a Retrofit skip the Provider while keeping the
   * same null check.
   */
  public static API proxyProvidesAPI(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
