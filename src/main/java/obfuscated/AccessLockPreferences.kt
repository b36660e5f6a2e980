/*
 * Exposes two state flows from the injected store's getPersistentFlow, each under its own string
 * key and default. The PIN is nullable and starts from null. The skip flag starts from false.
 */
package obfuscated

import de.talvovio.meincongstar.core.SystemDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@ClassMarker
public class AccessLockPreferences @Inject public constructor(
    systemDataStore: SystemDataStore,
) {
    // The app's data store, which SystemDataStore has opened.
    private val internalDataStore: EncryptedDataStore = systemDataStore.store

    public val accessLockPin: MutableStateFlow<String?> = internalDataStore.getPersistentFlow<String?>(
        "access_lock_pin",
        null)

    public val skipAccessLock: MutableStateFlow<Boolean> = internalDataStore.getPersistentFlow(
        "skip_access_lock",
        false)

    public companion object
}
