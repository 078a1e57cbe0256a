/*
 * Connects ApiModule.providesOvertureRestApi to Dagger's Factory interface. On each get() the
 * stored Retrofit Provider supplies an instance, the module turns it into an OvertureRestApi
 * proxy, and the proxy is verified non-null.
 */
package co.tallato.di.modules;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesOvertureRestApiFactory implements Factory<OvertureRestApi> {
    private final ApiModule module;

    /**
     * Kept as a Provider and not as a Retrofit, so creating the factory does not force the
     * Retrofit binding to be built.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvidesOvertureRestApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public OvertureRestApi get() {
        // Each call repeats the provider lookup and the module call. Returning null from the
        // module throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.providesOvertureRestApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvidesOvertureRestApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvidesOvertureRestApiFactory(module, retrofitProvider);
    }

    /**
     * Direct static route to the module method with an already resolved Retrofit and the same null
     * check.
     */
    public static OvertureRestApi proxyProvidesOvertureRestApi(ApiModule instance,
      Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.providesOvertureRestApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
