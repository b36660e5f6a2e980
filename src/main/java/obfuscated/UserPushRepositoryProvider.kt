package obfuscated

import de.talvovio.meincongstar.core.push.data.UserPushRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The push repository's state as the in-app dialog queue reads it. */
class UserPushRepositoryProvider @Inject constructor(private val repository: UserPushRepository) {

    /** Whether Android's notification permission is still to be asked for (from Android 13 on). */
    fun getPushRepository(): Flow<Boolean> = flow { emit(repository.isPermissionRequestNeeded) }
}
