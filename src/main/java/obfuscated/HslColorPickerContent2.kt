/*
 * Calls LightnessAlphaPicker again with the arguments captured from the original call, so Compose
 * can re-run that composable with the same inputs.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class HslColorPickerContent2(val `$modifier`: Modifier,
                                      val `$circleModifier`: Modifier,
                                      val `$hue`: Float,
                                      val `$saturation`: Float,
                                      val `$lightness`: Float,
                                      val `$alpha`: Float,
                                      val `$onLightnessChange`: Function1<Float, Unit>,
                                      val `$onAlphaChange`: Function1<Float, Unit>,
                                      val `$$changed`: Int,
                                      val `$$default`: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The composer's own changed argument is ignored. The captured flags are reused with the
     * lowest bit set, which Compose reads as a forced call that must not skip. The captured
     * defaults mask still decides which parameters fall back to their defaults.
     */
    override fun invoke(composer: Composer, changed: Int) {
        LightnessAlphaPicker(`$modifier`,
                             `$circleModifier`,
                             `$hue`,
                             `$saturation`,
                             `$lightness`,
                             `$alpha`,
                             `$onLightnessChange`,
                             `$onAlphaChange`,
                             composer,
                             `$$changed` or 1,
                             `$$default`)
    }
}
