/*
 * Throws on a failed Retrofit Result: an error the Result holds is rethrown, and a non-2xx
 * response is converted by the repository's toException.
 */
package de.talvovio.meincongstar.features.connectiondata

import retrofit2.adapter.rxjava.Result

class ConnectionDataConfigErrorHandler(
    private val repository: ConnectionDataRepository,
) : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        if (result.isError) {
            throw result.error()!!
        }
        val response = result.response()!!
        if (!response.isSuccessful) {
            throw repository.toException(response)
        }
    }
}
