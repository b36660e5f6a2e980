/*
 * Holds a shared ConfigValue built from 7 and null, and a zero constant.
 */
package obfuscated

@HolderAnnotation
@ObjectMarker
object Defaults {
    @JvmField
    val DEFAULT_CONFIG = ConfigValue<Any?>(7, null)

    @JvmField
    val ZERO = 0
}
