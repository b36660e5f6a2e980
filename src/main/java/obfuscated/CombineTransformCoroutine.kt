package obfuscated

/**
 * Passes the two latest combined values to the transform together with the collector.
 */
@GeneratedMarker
class CombineTransformCoroutine(
    private val transformInlined: suspend (ValueSink<Any?>, Any?, Any?) -> Unit
) : suspend (ValueSink<Any?>, Array<Any?>) -> Unit {
    /**
     * Only entries 0 and 1 are read; a shorter array throws and extra entries are ignored.
     */
    override suspend fun invoke(valueSink: ValueSink<Any?>, values: Array<Any?>) {
        val param1 = values[0]
        val param2 = values[1]
        transformInlined(valueSink, param1, param2)
    }
}
