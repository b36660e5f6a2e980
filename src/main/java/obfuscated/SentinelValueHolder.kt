/*
 * Holds one shared plain Any instance, which under Any's identity equality equals nothing but
 * itself.
 */
package obfuscated

@GeneratedMarker
object SentinelValueHolder {
    @JvmField
    val SENTINEL = Any()
}
