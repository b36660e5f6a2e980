/*
 * Suspends while collecting authentication changes, feeding each one to a LoginStatusTracker for
 * this Tracking.
 */
package obfuscated

internal suspend fun Tracking.subscribeToAuthenticationChanges() {
    authRepository.authenticationChanges()
        .collect(
            LoginStatusTracker(this)
        )
}
