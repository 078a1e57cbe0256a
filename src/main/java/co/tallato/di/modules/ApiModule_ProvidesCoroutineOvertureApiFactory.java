/*
 * Exposes ApiModule.providesCoroutineOvertureApi through Dagger's Factory interface. get() draws a
 * Retrofit from the stored provider, has the module create the CoroutineOvertureApi proxy, and
 * rejects a null result.
 */
package co.tallato.di.modules;

import co.tallato.data.net.CoroutineOvertureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesCoroutineOvertureApiFactory implements Factory<CoroutineOvertureApi> {
    private final ApiModule module;

    /**
     * Whether each get() sees the same Retrofit depends on how this provider's binding is scoped.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvidesCoroutineOvertureApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CoroutineOvertureApi get() {
        // The module method runs again on every call, and a null proxy throws NullPointerException
        // instead of being handed to the caller.
        return Preconditions.checkNotNull(module.providesCoroutineOvertureApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvidesCoroutineOvertureApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvidesCoroutineOvertureApiFactory(module, retrofitProvider);
    }

    /**
     * Bypasses the Provider for a caller that already has a module and a Retrofit, and still
     * null-checks the result.
     */
    public static CoroutineOvertureApi proxyProvidesCoroutineOvertureApi(ApiModule instance,
      Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.providesCoroutineOvertureApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
