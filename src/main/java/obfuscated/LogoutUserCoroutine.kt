/*
 * Logs the user out, then sets the shared auth state to LoggedOut.
 */
package obfuscated

internal suspend fun DataConsumptionWidgetUpdater.logoutUser() {
    authRepository.logout()
    authRepository.state.value = AuthState.LoggedOut(true)
}
