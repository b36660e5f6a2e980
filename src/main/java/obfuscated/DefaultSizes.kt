/*
 * Holds one shared default size value of 8f.
 */
package obfuscated

object DefaultSizes {
    val defaultSize: Float = 8f
}
