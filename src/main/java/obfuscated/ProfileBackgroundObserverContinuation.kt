package obfuscated

internal suspend fun ProfileChangePasswordViewModel.observeIfAppWentToBackground(
    appIsInForeground: ObservableState<Boolean>
) {
    // Starts logoutTimer on each foreground value and cancels it on each background value.
    appIsInForeground.collect { isInForeground ->
        if (isInForeground) {
            logoutTimer.start()
        } else {
            logoutTimer.cancel()
        }
    }
}
