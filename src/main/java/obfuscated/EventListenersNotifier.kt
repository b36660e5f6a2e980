/*
 * Returns a lambda that, when run, delivers the event to each EventReceiver listener and skips
 * every other listener.
 */
package obfuscated

private fun ListenerRegistry.EventListenersNotifier(event: ListenerEvent): () -> Unit {
    return { listeners.forEach { if (it is EventReceiver) it.onEvent(event) } }
}
