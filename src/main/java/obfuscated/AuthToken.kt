/*
 * Closed set of authentication modes: contact, bearer, basic and channel credentials, a generated
 * channel token, and two stateless objects, Unauthenticated and NoAuth.
 */
package obfuscated

sealed class AuthToken

{
    data class ContactTokenAuth(
        val contactId: String
    ) : AuthToken()

    object Unauthenticated : AuthToken() {

    }

    // Bearer and basic fields are nullable and default to null.
    data class BearerToken(
        val token: String? = null
    ) : AuthToken()

    object NoAuth : AuthToken()

    data class BasicAuth(
        val user: String? = null,
        val password: String? = null
    ) : AuthToken()

    data class ChannelTokenAuth(
        val channelId: String
    ) : AuthToken()

    data class GeneratedChannelToken(
        val channelId: String
    ) : AuthToken()
}
