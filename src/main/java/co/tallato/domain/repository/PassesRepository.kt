/*
 * Declares moving a pass, named by its uuid, to a destination string, with the raw JsonObject
 * result returned as a Deferred.
 */
package co.tallato.domain.repository

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

interface PassesRepository : Repository {
    fun transferPassAsync(passUuid: String, destination: String) : Deferred<JsonObject>
 }
