/*
 * Adds an update listener and a push listener for the flow collector to the PushManager. It then
 * suspends in awaitClose, with a ListenerCleanup that holds the manager and both listeners.
 */
package obfuscated

private class LegacyUpdatesFlowContinuation(val pushManager: com.urbanairship.push.PushManager) {
    suspend fun invoke(coroutineScope: FlowCollectorScope<InAppMessageUpdate>) {
        val updateListener = UpdateListener(coroutineScope)
        val push = PushMessageListener(0, coroutineScope)
        pushManager.t_2.add(updateListener)
        pushManager.s.add(push)
        val listenerCleanup =
            ListenerCleanup(pushManager, updateListener, push)
        ChannelAwait.awaitClose(coroutineScope, listenerCleanup)
    }
}
