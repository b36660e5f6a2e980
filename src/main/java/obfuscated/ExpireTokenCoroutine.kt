/*
 * Clears the cached token and resets its expiration to 0 under the repository lock, but only while
 * it still equals expiredToken.
 */
package obfuscated

internal suspend fun ContactManager.expireToken(expiredToken: String) {
    val tokenRepository = this.s
    
    synchronized(tokenRepository.lock) {
        val currentToken = tokenRepository.cachedToken

        if (currentToken != null && (currentToken as TokenData).token == expiredToken) {
            tokenRepository.cachedToken = null
            tokenRepository.expiration = 0L
        }
    }
}
