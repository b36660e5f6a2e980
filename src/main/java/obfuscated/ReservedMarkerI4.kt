/*
 * Exposes a static DefaultCompositionLocal built from DefaultValueProvider(20) through
 * androidx.compose.runtime.g.c.
 */
package obfuscated

@AnnotationD
public class ReservedMarkerI4 {
    public companion object {
        @JvmField
        public val DefaultCompositionLocal = androidx.compose.runtime.g.c(DefaultValueProvider(20))
    }
}
