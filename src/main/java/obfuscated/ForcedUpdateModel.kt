package obfuscated

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the update demand the network layer found (ForcedUpdateInterceptor sets updateInfo); null
 * while no update is demanded.
 */
@Singleton
class ForcedUpdateModel @Inject constructor() {

    val updateInfo: MutableStateFlow<ForcedUpdateInfo?> = MutableStateFlow(null)

    val state: StateFlow<ForcedUpdateInfo?> = updateInfo
}
