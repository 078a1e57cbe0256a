/*
 * Adapts ApiModule.providesCoroutineAccountApi to Dagger's Factory interface. The factory keeps
 * the module and a Retrofit Provider and combines them on each get(). The module method turns the
 * Retrofit into a CoroutineAccountApi proxy, and a null-check guard wraps the result.
 */
package co.tallato.di.modules;

import co.tallato.data.net.CoroutineAccountApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesCoroutineAccountApiFactory implements Factory<CoroutineAccountApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    /**
     * Only stores references, so no Retrofit is built here and the provider is consulted lazily.
     */
    public ApiModule_ProvidesCoroutineAccountApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CoroutineAccountApi get() {
        // Fetches a Retrofit and calls the module on every invocation, which means repeated calls
        // are not deduplicated at this level. A null result fails with NullPointerException
        // carrying the message shown.
        return Preconditions.checkNotNull(module.providesCoroutineAccountApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvidesCoroutineAccountApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvidesCoroutineAccountApiFactory(module, retrofitProvider);
    }

    /**
     * Calls the module method directly with a supplied Retrofit and applies the same null rule as
     * get().
     */
    public static CoroutineAccountApi proxyProvidesCoroutineAccountApi(ApiModule instance,
      Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.providesCoroutineAccountApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
