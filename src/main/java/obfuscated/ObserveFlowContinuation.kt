/*
 * Suspends while collecting the emitter, with the callback wrapped in an ObserverCollector.
 */
package obfuscated

internal suspend fun <T> Emitter<T>.observeFlow(observer: (T) -> Unit) {
    collect(ObserverCollector(observer))
}
