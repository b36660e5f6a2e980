package obfuscated

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@ClassMarker
public class AccessLockPreferences @Inject public constructor(
    internalDataStore: EncryptedDataStore,
) {
    /**
     * The pin has no default and reads null until stored. Skipping the lock defaults to false.
     */
    public val accessLockPin: MutableStateFlow<String?> = internalDataStore.getPersistentFlow<String?>(
        "access_lock_pin",
        null)

    public val skipAccessLock: MutableStateFlow<Boolean> = internalDataStore.getPersistentFlow(
        "skip_access_lock",
        false)

    public companion object
}
