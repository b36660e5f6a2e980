/*
 * Shared single instances of default dimensions, slider dimensions, timings and spacing; the last
 * two are exposed as static fields.
 */
package obfuscated

import androidx.compose.runtime.Stable

@AnnotationC
@Stable
object ComponentDefaults {
    val defaultDimensions = DefaultDimensions()
    val sliderDimensions = SliderDimensions()

    @JvmField
    val timings: DefaultTimings = DefaultTimings()

    @JvmField
    val spacing: SpacingHolder2 = SpacingHolder2()
}
