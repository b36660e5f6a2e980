/*
 * Creates a RepeatingTransition from the flow that the source factory builds for a given
 * converter, together with the stored policy and the timeout in milliseconds.
 */
package obfuscated

@DataClassAnnotation
class ConfiguredSource<T : Any>(
    val source: SourceFactory,
    val policy: ValueFactory3,
    val timeoutMillis: Long,
) : Factory<T> {

    override fun create(
        converter: TypeConverter,
    ): TimedTransition<T> {
        val flow = source.create(converter)
        return RepeatingTransition(flow, policy, timeoutMillis)
    }

    /**
     * Source is compared with equals, but policy must be the very same instance; hashCode still
     * agrees because identical policies share one hash.
     */
    override fun equals(other: Any?): Boolean {
        return other is ConfiguredSource<*> &&
            other.source == source &&
            other.policy === policy &&
            other.timeoutMillis == timeoutMillis
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + policy.hashCode()
        result = 31 * result + timeoutMillis.hashCode()
        return result
    }
}
