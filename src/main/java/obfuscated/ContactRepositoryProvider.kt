/*
 * Builds a holder for a contact DataRepository that joins a remote source with a Flow over a local
 * source, both sharing one NetworkInfoHelper.
 */
package obfuscated

import android.content.Context

class ContactRepositoryProvider {
    /**
     * Being lateinit, this throws if read on an instance made with the bare constructor instead of
     * create().
     */
    lateinit var repository: DataRepository<ContactEntity, LocalContactEntity>

    companion object Factory {

        fun create(context: Context): ContactRepositoryProvider {
            val networkInfoHelper = NetworkInfoHelper.shared()
            val contactRemoteDataSource = ContactRemoteDataSource(networkInfoHelper, context)
            val localDataSource = ContactLocalDataSource(context, networkInfoHelper, null)
            return ContactRepositoryProvider().apply {
                repository = DataRepository(
                    contactRemoteDataSource,
                    FlowHelper.flowFrom(localDataSource)
                )
            }
        }
    }
}
