package de.talvovio.stubs.host

import de.talvovio.stubs.keystore.AndroidKeyStoreProvider
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host side of the platform: installs the "AndroidKeyStore" JCA provider stand-in before
 * Robolectric creates the Application, as a device's platform has it in place before the app starts.
 * Robolectric finds this plugin through META-INF/services.
 */
class PlatformProviders : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AndroidKeyStoreProvider.install()
    }
}
