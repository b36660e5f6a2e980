/*
 * Singleton that holds a single default spacing value, which is zero here.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
public object DefaultDimens {
    @JvmField
    public val spacing: Float = 0f
}
