/*
 * Holds a single compile-time integer constant equal to zero.
 */
package obfuscated

@ConstantHolderMarker
internal object ZeroConstants {
    const val Zero = 0
}
