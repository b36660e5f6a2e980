/*
 * Holds one shared InheritedStyle instance whose value is EmitterStyle.Inherit.
 */
package obfuscated

@DefaultsMarker
@ApiMarker
object InheritedDefaults {
    val Instance = InheritedStyle(value = EmitterStyle.Inherit)
}
