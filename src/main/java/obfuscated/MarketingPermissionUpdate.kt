package obfuscated

/**
 * Updates the user's marketing permission setting and refreshes repository state.
 */
suspend fun marketingPermissionUpdate(
    viewModel: PushSettingsViewModel,
    enabled: Boolean
) {
    // The repository is refreshed only after the update call returns, so the reload comes after
    // the change.
    viewModel.userPushRepository.updateMarketingPermission(isAllowed = enabled)
    // Runs after the update has finished, never in parallel with it.
    viewModel.userPushRepository.refresh()
}
