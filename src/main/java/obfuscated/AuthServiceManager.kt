package obfuscated

/**
 * Both accessors return the same AppAuth type.
 */
interface AuthServiceManager {
    fun authorizationService(): net.openid.appauth.i

    fun authState(): net.openid.appauth.i
}
