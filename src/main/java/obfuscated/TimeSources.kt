/*
 * Single shared instances of three time sources, exposed as static fields.
 */
package obfuscated

object TimeSources {
    @JvmField
    val defaultSource = DefaultTimeSource()

    @JvmField
    val durationSource = DurationSource()

    @JvmField
    val deadlineSource = DeadlineSource()
}
