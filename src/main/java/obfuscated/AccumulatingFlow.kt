/*
 * Collector that casts each emitted value to Number, then emits the repository's remaining
 * cooldown seconds for the last request time stored under key.
 */
package obfuscated

@GeneratedMarker
class AccumulatingFlow<T> (
val upstream: ValueSink,
val repository: OtpRepository,
val key: String,
) : ValueSink {
    override suspend fun emit(value: Any?) {
        (value as Number).toLong()
        upstream.emit(repository.remainingCooldownSeconds(repository.lastRequestTimes[key]))
    }
}
