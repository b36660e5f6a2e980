/*
 * Holds a single internal integer constant, ZERO, set to 0.
 */
package obfuscated

@InternalMarker
internal object ZeroDefaults {
    const val ZERO: Int = 0
}
