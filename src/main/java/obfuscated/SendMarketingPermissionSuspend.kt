/*
 * Sends the stored marketing opt-in as the infoAppPushNotification flag on the IO dispatcher. On
 * any exception it sets marketingSavedInBackend to false, except after a 901 response, which
 * leaves that flag unchanged.
 */
package obfuscated

internal suspend fun UserPushRepository.sendMarketingPermissionIfRequired() {
    try {
        val permission: MutableMap<String, Any> = LinkedHashMap()
        // The comparison with true turns a null stored value into false.
        permission["infoAppPushNotification"] = systemDataStore.marketingEnabledRef.value == true
        CoroutineLauncher.switchContext(IoDispatchers.IO, SendMarketingPermissionBlock(this, permission, null))
    } catch (e: Exception) {
        if (e is ResponseException && e.statusCode() == 901) {
            return
        }
        systemDataStore.marketingSavedInBackend.value = false
    }
}
