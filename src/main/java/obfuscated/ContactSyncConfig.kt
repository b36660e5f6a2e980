/*
 * Holds the contact data API and the auth repository, both supplied by constructor injection.
 */
package obfuscated

import javax.inject.Inject

@ScopedClass
@BoundClass
@StableClass
class ContactSyncConfig @Inject constructor(
    val contactDataApi: ContactDataApi,
    val authRepository: AuthRepository,
)
