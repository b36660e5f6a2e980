/*
 * Keeps the current session in an AtomicReference and exposes the session data store as a flow
 * whose read errors are caught by SessionReadErrorHandler. Construction launches SessionCollector
 * in a scope built from the given context. b launches a separate coroutine that writes a new
 * session id. a returns the id held in currentSession without suspending, or null before a session
 * is set.
 */
package obfuscated

import android.content.Context

import java.util.concurrent.atomic.AtomicReference

@SourceInfo
class SessionRepository(context: Context, scopeContext: DispatchContext) : com.google.firebase.sessions.a {
    val context: Context
    val scope: DispatchContext

    val currentSession = AtomicReference<SessionInfo>()

    public val sessionDetails: SessionDataFlow

    init {
        this.context = context
        this.scope = scopeContext
        val sessionData =
            CatchingFlow(context.sessionDataStore.data, SessionReadErrorHandler(3, null))
        this.sessionDetails = SessionDataFlow(sessionData, this)
        CoroutineLauncher.launch(
            CoroutineScopes.create(scopeContext),
            block = SessionCollector(this, null),
        )
    }

    override fun a(): String? = currentSession.get()?.sessionId

    override fun b(sessionId: String) {
        CoroutineLauncher.launch(
            CoroutineScopes.create(scope),
            block = SessionIdUpdater(this, sessionId, null),
        )
    }

    public companion object {
        /**
         * Corrupted store contents are replaced with what CorruptionHandler returns, rather than
         * making the read fail.
         */
        private val Context.sessionDataStore by SessionDataStores.delegate(
            SessionStoreConfig.dataStoreName,
            ReplaceOnCorruption(CorruptionHandler),
        )
    }

    object SessionKeys {
        val sessionId = PreferenceSet.Key<String>("session_id")
    }
}
