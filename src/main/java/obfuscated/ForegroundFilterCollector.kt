package obfuscated

@TypeMarker
class ForegroundFilterCollector<T>(
    @JvmField val collector: ValueSink,
    @JvmField val processState: DelayConfig
) : ValueSink {
    /**
     * A null or non-Boolean value throws ClassCastException at the cast.
     */
    override suspend fun emit(value: Any?) {
        // Forwards the value only when it matches whether the app is currently in the foreground.
        if (value as Boolean == (processState.state == AppState.FOREGROUND)) {
            collector.emit(value)
        }
    }
}
