package de.talvovio.meincongstar.core.ui

import obfuscated.MainActivityViewModel

// Work done by the coroutine that checkIfUserShouldBeLoggedOut launches.
internal suspend fun MainActivityViewModel.logoutCheck() {
    // Suspends until the repository logout finishes; nothing else in this check decides whether to
    // log out.
    authRepository.logout()
}
