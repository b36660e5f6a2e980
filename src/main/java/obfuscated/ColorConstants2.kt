/*
 * Exposes ColorValue.Default as one shared constant named DefaultColor.
 */
package obfuscated

@GeneratedMarker
object ColorConstants2{

    val DefaultColor = ColorValue.Default
}
