/*
 * Injection module that binds AccessLockProvider to the given access-lock repository, returning
 * that same instance.
 */
package obfuscated

import de.talvovio.injection.Provides

@DataClassAnnotation
class AccessLockModule {
    @Provides
    public fun provideAccessLock(accessLockRepository: AccessLockRepository): AccessLockProvider {
        return accessLockRepository
    }
}
