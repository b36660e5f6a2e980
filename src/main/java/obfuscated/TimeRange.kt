/*
 * Immutable pair of Long bounds, each with a Boolean flag alongside.
 */
package obfuscated

@TypeMarker
class TimeRange(
    val start: Long,
    val end: Long,
    val startFlag: Boolean,
    val endFlag: Boolean
) {
    companion object
}
