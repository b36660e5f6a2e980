package obfuscated

/**
 * Holds one shared HeldDefault, created when the object first loads.
 */
@ScopeMarker
object UnusedHolder {
    @JvmField
    val held = HeldDefault()
}
