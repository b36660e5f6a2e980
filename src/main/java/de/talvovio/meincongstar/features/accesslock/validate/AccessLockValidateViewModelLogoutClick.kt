/*
 * Logs the user out through the auth repository, then sets its loading state.
 */
package de.talvovio.meincongstar.features.accesslock.validate

internal suspend fun AccessLockValidateViewModel.logoutClick() {
    authRepository.logoutUser()
    authRepository.setLoadingState()
}
