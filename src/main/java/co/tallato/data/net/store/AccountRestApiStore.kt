/*
 * Gives subclasses of RestApiStore three API clients (AccountRestApi, OvertureRestApi and
 * CoroutineAccountApi) through a protected constructor, and passes the Application up to
 * RestApiStore.
 */
package co.tallato.data.net.store

import android.app.Application

import co.tallato.data.net.AccountRestApi
import co.tallato.data.net.CoroutineAccountApi
import co.tallato.data.net.OvertureRestApi

abstract class AccountRestApiStore protected constructor(
        application: Application,
        accountRestApi: AccountRestApi,
        overtureRestApi: OvertureRestApi,
        coroutineAccountApi: CoroutineAccountApi)
    : RestApiStore(application) {

    /**
     * These three vars have no initializer. The init block below assigns all three before any
     * subclass initializer runs.
     */
    protected var accountRestApi: AccountRestApi
    protected var overtureRestApi: OvertureRestApi
    protected var coroutineAccountApi: CoroutineAccountApi

    init {
        this.accountRestApi = accountRestApi
        this.overtureRestApi = overtureRestApi
        this.coroutineAccountApi = coroutineAccountApi
    }

}
