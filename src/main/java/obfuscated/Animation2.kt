/*
 * Describes an animation sampled by play time in nanoseconds: its duration, whether it is
 * unbounded, its value, velocity and target, and its type converter.
 */
package obfuscated

interface Animation2<T, V : AnimationVector> {

    fun isUnbounded(): Boolean

    fun durationNanos(): Long

    fun typeConverter(): TypeConverter

    fun velocityAt(playTimeNanos: Long): AnimationVector

    /**
     * Counts the animation as finished once the play time reaches the duration, e.g. 300 of a 300
     * duration is finished and 299 is not.
     */
    fun isFinishedAt(playTimeNanos: Long): Boolean = playTimeNanos >= durationNanos()

    fun valueAt(playTimeNanos: Long): Any

    fun targetValue(): Any

}
