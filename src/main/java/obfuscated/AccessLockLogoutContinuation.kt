/*
 * Logs out, then shows the login screen with the back stack cleared.
 */
package obfuscated

internal suspend fun AccessLockValidateViewModel.AccessLockLogoutContinuation() {
    authRepository.logout()
    authRepository.events.value = LoginDestination.ShowLogin(clearStack = true)
}
