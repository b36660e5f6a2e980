/*
 * Init makes an ARGB color and calls g0.a, keeping neither.
 */
package obfuscated

import androidx.compose.foundation.layout.g0

@AnnotationD
internal object LayoutDefaults {
    val defaultValue: Int = 0

    init {
        ColorFactory.fromArgb(4284900966L)
        g0.a(3, 0.0f)
    }
}
