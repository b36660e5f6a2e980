package obfuscated

@ClassMarker
public class AccessLockPreferences @ElementMarker public constructor(
    @NonNullAnnotation internalDataStore: EncryptedDataStore,
) {
    /**
     * The pin has no default and reads null until stored. Skipping the lock defaults to false.
     */
    public val accessLockPin: MutableState2 = internalDataStore.getPersistentFlow(
        "access_lock_pin",
        TypeTokens.getRequiredType(String::class.java),
        null)

    public val skipAccessLock: MutableState2 = internalDataStore.getPersistentFlow(
        "skip_access_lock",
        TypeTokens.getOptionalType(Boolean::class.java),
        false)

    public companion object
}
