package obfuscated

internal suspend fun ProfileChangePasswordViewModel.observeIfAppWentToBackground(
    appIsInForeground: ObservableState<Boolean>
) {
    // Starts logoutTimer on each background value and cancels it on each foreground value.
    appIsInForeground.collect { isInForeground ->
        if (!isInForeground) {
            logoutTimer.start()
        } else {
            logoutTimer.cancel()
        }
    }
}
