/*
 * Supplies Retrofit-backed network interfaces to Dagger. Each provider method takes a Retrofit
 * instance selected by a qualifier annotation and returns the proxy that Retrofit.create builds
 * for one interface. The qualifier on the parameter decides which Retrofit binding an interface
 * talks through, so changing it reroutes every call that interface makes.
 */
package co.tallato.di.modules;

import co.tallato.data.annotation.Account;
import co.tallato.data.annotation.CoroutineAccount;
import co.tallato.data.annotation.CoroutineOverture;
import co.tallato.data.annotation.Overture;
import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.sdk.network_impl.API;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class ApiModule {

    @Provides
    @Singleton
    API providesAPI(@Overture Retrofit retrofit) {
        return retrofit.create(API.class);
    }

    @Provides
    @Singleton
    OvertureRestApi providesOvertureRestApi(@Overture Retrofit retrofit) {
        return retrofit.create(OvertureRestApi.class);
    }

    @Provides
    @Singleton
    CoroutineOvertureApi providesCoroutineOvertureApi(@CoroutineOverture Retrofit retrofit) {
        return retrofit.create(CoroutineOvertureApi.class);
    }

    @Provides
    @Singleton
    AccountRestApi providesAccountRestApi(@Account Retrofit retrofit) {
        return retrofit.create(AccountRestApi.class);
    }

    @Provides
    @Singleton
    CoroutineAccountApi providesCoroutineAccountApi(@CoroutineAccount Retrofit retrofit) {
        return retrofit.create(CoroutineAccountApi.class);
    }

}
