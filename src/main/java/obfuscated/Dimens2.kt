/*
 * Singleton holding one spacing value, DefaultSpacing, set to 56f.
 */
package obfuscated

@StableMarker
@GeneratedMarker
@DataClassAnnotation
object Dimens2 {
    val DefaultSpacing = 56f
}
