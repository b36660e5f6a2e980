/*
 * Publishes the local session as the provider's current session and suspends until that session
 * completes. The finally block clears the state even on cancellation.
 */
package obfuscated

class ContextMenuSessionBlock(
    private val provider: BasicTextContextMenuProvider,
    private val localSession: BasicTextContextMenuProvider.Session,
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            this.provider.sessionState.value = this.localSession
            this.localSession.completion.await()
        } finally {
            this.provider.sessionState.value = null
        }
    }
}
