package obfuscated

/**
 * Exposes the repository through the AccessLockProvider type; no new object is created.
 */
@DataClassAnnotation
class AccessLockModule {
    @RuntimeMarker2
    @ProvisionScope
    @NonNullAnnotation
    public fun provideAccessLock(@NonNullAnnotation accessLockRepository: AccessLockRepository): AccessLockProvider {
        return accessLockRepository
    }
}
