/*
 * Models an outcome as loading or success with nullable data, or a BMError-list failure.
 */
package co.tallato.domain.model.common

sealed class Result<T> {
    data class Loading<T>(val data: T?) : Result<T>()
    data class Success<T>(val data: T?) : Result<T>()
    data class Failure<T>(val bmError: List<BMError>) : Result<T>()
}
