package obfuscated

/**
 * Requests a credential through the facade's credential client.
 * In case of any exceptions during the retrieval, it logs the exception and returns an empty [StoredCredentials].
 *
 * @return Returns [StoredCredentials] with the retrieved username and password, or an empty instance
 * when no password credential was returned or an error occurred.
 */
internal suspend fun CredentialManagerFacade.getCredential(): StoredCredentials {
    return try {
        val response = credentialClient.fetchCredential(request)
        // Only a PasswordCredentialEntry yields credentials; any other type is logged and treated
        // as absent.
        when (val credential = response.dataSource) {
            is PasswordCredentialEntry -> {
                val credentialsAvailable = true
                val storedUserName = credential.userName
                val storedPassword = credential.password

                StoredCredentials(storedUserName, storedPassword, credentialsAvailable)
            }

            else -> {
                AppLogger.logWarning("Unexpected type of credential: ${credential.type}")

                // Every failure path returns this same result, with the availability flag false.
                StoredCredentials("", "", false)
            }
        }
    } catch (e: CredentialRetrievalException) {
        AppLogger.logWarningWithCause(e, "Exception while trying to get credentials from CredentialManager")

        StoredCredentials("", "", false)
    } catch (e: Exception) {
        // CredentialRetrievalException is caught first and logged as a warning; any other
        // exception reaches this catch and is logged as an error.
        AppLogger.e(e, "Unexpected exception while trying to get credentials from CredentialManager")

        StoredCredentials("", "", false)
    }
}
