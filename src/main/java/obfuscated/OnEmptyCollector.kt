/*
 * Emits a single null through the given emitter, then returns.
 */
package obfuscated

private suspend fun OnEmptyCollector(emitter: OnEmptyEmitter) {
    emitter.emit(null)
}
