/*
 * Saves the marketing choice, then refreshes the repository once the save returns.
 */
package obfuscated

internal suspend fun PrivacyViewModel.applyMarketingPermission(enabled: Boolean) {
    repository.setMarketingPermission(enabled)
    repository.refresh()
}
