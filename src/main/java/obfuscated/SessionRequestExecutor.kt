/*
 * Runs a session request on the background dispatcher. The caller stays suspended until
 * RequestExecuteSuspendLambda finishes, and its result is returned.
 */
package obfuscated

import javax.inject.Singleton
import kotlinx.coroutines.withContext

@Singleton
class SessionRequestExecutor(val requestSession: RequestSession) {

    suspend fun execute(request: SessionRequest, context: RequestContext): Any? {
        return withContext(
            AppDispatchers.background,
            RequestExecuteSuspendLambda(
                this,
                request,
                context
            )
        )
    }
}
