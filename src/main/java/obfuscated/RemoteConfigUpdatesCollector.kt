package obfuscated

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Sends every remote-config update to the channel and removes the listener
 * registration once the channel is closed.
 */
private suspend fun ProducerScope<ConfigUpdateBase>.collectConfigUpdates(
    remoteConfig: RemoteConfig
) {
    // The listener sends updates into this producer, so updates arrive while the channel is open.
    val registration = remoteConfig.addConfigUpdateListener(ConfigUpdateChannelListener(remoteConfig, this))
    // Suspends until the channel closes, then removes the listener registration.
    awaitClose(RegistrationRemover(registration))
}
