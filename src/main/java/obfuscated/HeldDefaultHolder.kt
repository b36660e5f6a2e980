/*
 * Singleton that exposes one shared HeldDefault instance, created when the object initializes.
 */
package obfuscated

@ScopeMarker
object HeldDefaultHolder {
    @JvmField
    val held = HeldDefault()
}
