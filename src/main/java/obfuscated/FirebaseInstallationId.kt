package obfuscated

/**
 * A unique identifier for a Firebase Installation.
 *
 * @param fid A [String] value representing the firebase installation id (FID) for this app
 * installation.
 * @param authToken A [String] value representing the Firebase Installation authentication token for
 * the FID.
 */
data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?,
)
