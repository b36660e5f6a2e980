/*
 * Reads the email from the system data store, then asks the API to verify it and returns the HTTP
 * result.
 */
package obfuscated

internal object StartEmailVerificationContinuation {
    suspend fun invokeSuspend(repository: CustomerRepository): HttpResult<Void> {
        val services = repository.services
        val email = repository.systemDataStore.read()
        val marsApi = services.api
        return marsApi.verifyEmail(email)
    }
}
