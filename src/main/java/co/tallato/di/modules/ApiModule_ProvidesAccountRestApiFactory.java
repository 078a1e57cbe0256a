/*
 * Adapts ApiModule.providesAccountRestApi to Dagger's Factory interface. A stored Retrofit
 * Provider feeds the module method on every get(), and the result is checked for null before it is
 * returned.
 */
package co.tallato.di.modules;

import co.tallato.data.net.AccountRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesAccountRestApiFactory implements Factory<AccountRestApi> {
    private final ApiModule module;

    /**
     * This field is read on each get() rather than once in the constructor, so Retrofit resolution
     * is deferred until an AccountRestApi is actually requested.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvidesAccountRestApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AccountRestApi get() {
        // Builds the result fresh each time and does not reuse an earlier proxy. A null result
        // from the module raises NullPointerException.
        return Preconditions.checkNotNull(module.providesAccountRestApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApiModule_ProvidesAccountRestApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvidesAccountRestApiFactory(module, retrofitProvider);
    }

    /**
     * Static equivalent of get() for a caller that already has the arguments.
     */
    public static AccountRestApi proxyProvidesAccountRestApi(ApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.providesAccountRestApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
