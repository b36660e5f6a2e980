/*
 * A mutable holder for two text requests, two icon styles and an enabled flag; texts and icons
 * start null and enabled starts false.
 */
package obfuscated

@TypeMarker
class ConfigHolder6 {
    @JvmField
    var primaryText: RenderRequest? = null
    @JvmField
    var secondaryText: RenderRequest? = null
    @JvmField
    var primaryIcon: DrawStyle? = null
    @JvmField
    var secondaryIcon: DrawStyle? = null
    @JvmField
    var enabled: Boolean = false
}
