package obfuscated

@SinceMarker
@StabilityMarker
class TimedValue<T> {

    /**
     * All instances are equal to each other because the only comparison is between two constant
     * zero durations.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedValue<*>) return false

        if (Duration.ZERO != Duration.ZERO) return false

        return true
    }

    /**
     * Constant hash, which matches equals treating every instance as equal.
     */
    override fun hashCode(): Int {
        return Duration.ZERO.hashCode()
    }

    override fun toString(): String {
        return "TimedValue(value=null, duration=${Duration.ZERO})"
    }
}
