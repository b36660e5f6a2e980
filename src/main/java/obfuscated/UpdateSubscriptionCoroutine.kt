/*
 * Collects f.i's flow for app_config and platformConfig into a RemoteDataCallback.
 */
package obfuscated

internal suspend fun RemoteConfigManager.updateSubscription(platformConfig: String) {
    f.i(listOf("app_config", platformConfig)).collect(RemoteDataCallback(this))
}
