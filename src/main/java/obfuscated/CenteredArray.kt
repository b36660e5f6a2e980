/*
 * Data class wrapping a single IntArray, with no other members.
 */
package obfuscated

@ValueClassMarker
internal data class CenteredArray(val data: IntArray)
