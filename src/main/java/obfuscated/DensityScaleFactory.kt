package obfuscated

import android.content.Context

object DensityScaleFactory {

    /**
     * Creates a [DensityScaleImpl] for the given [context]
     * from its display density and font scale.
     */
    fun createDensityScale(context: Context): DensityScale {
        val fontScale: Float = context.resources.configuration.fontScale
        val density = context.resources.displayMetrics.density

        val precalculatedFontScale =
            FontScaleLookup.forScale(fontScale)

        // When FontScaleLookup has no entry for this font scale, DefaultFontScale is built from
        // the raw value.
        val fontMetrics = precalculatedFontScale ?: DefaultFontScale(fontScale)

        return DensityScaleImpl(
            density,
            fontScale,
            fontMetrics
        )
    }
}
