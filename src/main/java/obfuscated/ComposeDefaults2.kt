/*
 * Composable defaults: animationFactory wraps ButtonDefaults3.shape through ColorSchemeState.a,
 * and border derives an mg0 from the current aY0 value of in1.a_4.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@GeneratedMarker
@DataClassAnnotation
object ComposeDefaults2 {
    @Composable
    fun animationFactory(): AnimationFactory {
        return ColorSchemeState.a(ButtonDefaults3.shape)
    }

    @Composable
    fun border(enabled: Boolean): mg0 {
        val containerColor = if (enabled) {
            (in1.a_4.current as aY0).a
        } else {
            aY0.b((in1.a_4.current as aY0).a, 0.12f, 14)
        }
        // Keyed on the chosen color, so ng0.a reruns only when enabled flips or the value changes.
        return remember(containerColor) { ng0.a(DE5.e, containerColor) }
    }
}
