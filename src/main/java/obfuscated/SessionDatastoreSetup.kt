/*
 * When invoked, suspends while collecting the datastore's session data flow into a
 * SessionDataCollector bound to that datastore.
 */
package obfuscated

internal class SessionDatastoreSetup(private val datastore: SessionDatastoreImpl) {
    suspend operator fun invoke() {
        datastore.firebaseSessionDataFlow.collect(SessionDataCollector(datastore))
    }
}
