package obfuscated

import kotlinx.coroutines.withContext

@SingleInstance
class SessionRequestExecutor(val requestSession: RequestSession) {

    /**
     * The request runs on the background dispatcher. The caller resumes on its own context once it
     * finishes.
     */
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
