/*
 * Logs the user out through the repository, then sets its loading state.
 */
package de.talvovio.meincongstar.core.models.oauth

suspend fun interceptLogout(
    authRepository: AuthRepository
) {
    authRepository.logoutUser()
    authRepository.setLoadingState()
}
