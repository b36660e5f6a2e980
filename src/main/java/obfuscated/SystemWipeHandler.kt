/*
 * Runs wipeAllPrivateData on AppDispatchers.background, and the call suspends until it returns;
 * the injected services are public properties.
 */
package obfuscated

import javax.inject.Inject
import kotlinx.coroutines.withContext

class SystemWipeHandler @Inject constructor(
    val protectedServices: ProtectedServices,
    val systemDataStore: SystemDataStore,
    val wipeDataModel: WipeDataModel
) {
    suspend fun wipeData() = withContext(AppDispatchers.background) {
        wipeAllPrivateData()
    }
}
