/*
 * Holds a default stroke width of 2f as a shared value.
 */
package obfuscated

@SourceInfo
object Dimens3 {
    val defaultStrokeWidth: Float = 2f
}
