/*
 * Immutable record of session ids, index, event timestamp, collection status, and installation id
 * and token.
 */
package obfuscated

data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: CollectionStatus,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String
)
