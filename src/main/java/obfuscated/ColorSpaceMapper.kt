/*
 * Converts the app's own color space model into an android.graphics.ColorSpace. Known models map
 * to the matching platform named instance, and the two BT.2020 HDR models are tried only on API 34
 * and newer. Any other RgbColorModel is rebuilt as a ColorSpace.Rgb from its name, primaries and
 * white point, plus either parametric transfer values or its transfer functions. Anything else
 * falls back to sRGB.
 */
package obfuscated

import android.graphics.ColorSpace
import android.os.Build

internal object ColorSpaceMapper {
    /**
     * Models are compared by equality against the KnownColorSpaces constants in order, and the
     * first match is returned at once.
     */
    fun toColorSpace(colorSpace: ColorModelSpace): ColorSpace {
        val get: ColorSpace? = when {
            colorSpace == KnownColorSpaces.extendedSrgb -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
            colorSpace == KnownColorSpaces.linearExtendedSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
            colorSpace == KnownColorSpaces.srgb -> ColorSpace.get(ColorSpace.Named.SRGB)
            colorSpace == KnownColorSpaces.linearSrgb -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
            colorSpace == KnownColorSpaces.bt709 -> ColorSpace.get(ColorSpace.Named.BT709)
            colorSpace == KnownColorSpaces.bt2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
            colorSpace == KnownColorSpaces.dciP3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
            colorSpace == KnownColorSpaces.displayP3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
            colorSpace == KnownColorSpaces.ntsc1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
            colorSpace == KnownColorSpaces.smpteC -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
            colorSpace == KnownColorSpaces.adobeRgb -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
            colorSpace == KnownColorSpaces.proPhotoRgb -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
            colorSpace == KnownColorSpaces.aces -> ColorSpace.get(ColorSpace.Named.ACES)
            colorSpace == KnownColorSpaces.acescg -> ColorSpace.get(ColorSpace.Named.ACESCG)
            colorSpace == KnownColorSpaces.cieXyz -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
            colorSpace == KnownColorSpaces.cieLab -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
            else -> null
        }
        if (get != null) {
            return get
        }
        // The BT2020_PQ and BT2020_HLG named spaces are only requested on API 34 and above, so on
        // older devices these models fall through to the checks below.
        if (Build.VERSION.SDK_INT >= 34) {
            val get2: ColorSpace? = null
            val get3: ColorSpace? = when (colorSpace) {
                KnownColorSpaces.bt2020Pq -> ColorSpace.get(ColorSpace.Named.BT2020_PQ)
                KnownColorSpaces.bt2020Hlg -> ColorSpace.get(ColorSpace.Named.BT2020_HLG)
                else -> get2
            }
            if (get3 != null) {
                return get3
            }
        }
        if (colorSpace is RgbColorModel) {
            // The model's white point is converted with toXyz before it is handed to the platform
            // Rgb constructor.
            val whitePoint = colorSpace.whitePoint.toXyz()
            val parameters = colorSpace.transferParameters
            // The model's parameters are copied into the platform TransferParameters by position,
            // so this argument order decides the resulting curve.
            val rgbTransferParameters = if (parameters != null) {
                ColorSpace.Rgb.TransferParameters(
                    parameters.b,
                    parameters.c,
                    parameters.d,
                    parameters.e,
                    parameters.f,
                    parameters.g,
                    parameters.a,
                )
            } else {
                null
            }
            return if (rgbTransferParameters != null) {
                ColorSpace.Rgb(
                    colorSpace.name,
                    colorSpace.primaries,
                    whitePoint,
                    rgbTransferParameters
                )
            } else {
                // Without parametric values, the model's OETF and EOTF are wrapped in
                // TransferFunctionAdapter instances tagged 0 and 1, and the model's min and max
                // set the component range.
                ColorSpace.Rgb(
                    colorSpace.name,
                    colorSpace.primaries,
                    whitePoint,
                    TransferFunctionAdapter(0, colorSpace.oetf),
                    TransferFunctionAdapter(
                        1,
                        colorSpace.eotf
                    ),
                    colorSpace.min,
                    colorSpace.max
                )
            }
        }
        // A model that is neither a known space nor an RgbColorModel becomes sRGB instead of
        // failing.
        return ColorSpace.get(ColorSpace.Named.SRGB)
    }
}
