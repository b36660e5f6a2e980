/*
 * Turns one seed color into thirteen colors that share the seed's hue, one per tone step, each
 * packed as an ARGB int and wrapped in ColorSpace. When chroma or tone is at its limits, a tone is
 * converted straight to RGB through XYZ. Otherwise the code searches for a color of that hue,
 * chroma and tone: first with a few Newton steps on a lightness guess, then, if those fail, by
 * bisecting along RGB cube edges. Results go into a per-call map keyed by tone.
 */
package obfuscated

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Utility for generating a tonal palette from a single seed color.
 */
object TonePalette {

    /** Tones that make up the palette. */
    @JvmField
    val TONE_STEPS: List<Int> = CollectionUtils.listOf(0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 95, 99, 100)

    /**
     * Builds one color per entry of [TONE_STEPS], using the hue of the seed color and a chroma of
     * at least 48.
     */
    @JvmStatic
    fun tonePalette(seedColor: Long): ArrayList<ColorSpace> {
        val hct = ColorValue.fromArgb(ColorLongCodec.toArgb(seedColor))
        // A seed chroma below 48 is raised to 48; for example, a seed with chroma 20 is solved at
        // 48, while one at 70 keeps 70.
        val chroma = max(48.0, hct.chroma)
        val toneBuilder = ToneCache()
        // The store map is created fresh on every call, so cached colors never carry over from one
        // palette to the next.
        toneBuilder.store = HashMap()
        toneBuilder.hue = hct.hue
        toneBuilder.chroma = chroma
        val result = ArrayList<ColorSpace>()
        // TONE_STEPS is walked in order, so the returned list matches it index for index, with
        // tone 0 first and tone 100 last.
        for (tone in TONE_STEPS) {
            val cache = toneBuilder.store
            // Cache by integer tone to keep it cheap.
            var argb = cache[tone]
            if (argb == null) {
                val relative = tone.toDouble()
                val targetChroma = toneBuilder.chroma
                var rgb = 0
                // Solving runs only when chroma is at least 1e-4 and the tone lies strictly
                // between 1e-4 and 99.9999. Tones 0 and 100 therefore always take the direct
                // branch further down.
                if (!(targetChroma < 1e-4) && !(relative < 1e-4) && !(relative > 99.9999)) {
                    // Kotlin's % keeps the sign of the dividend: a hue of -30 stays -30 here and
                    // is then moved to 330, while 400 becomes 40.
                    var hueNorm = toneBuilder.hue % 360.0
                    if (hueNorm < 0.0) {
                        hueNorm += 360.0
                    }
                    val hueRadians = Math.toRadians(hueNorm)

                    val targetY = ColorConversion.yFromTone(relative)
                    // The starting guess scales with the square root of the target Y; a target Y
                    // of 25 gives a guess of 55.
                    var guess = sqrt(targetY) * 11.0

                    val vc = ViewingConditions.STANDARD

                    // maxChromaScale and hEngineScale depend only on the viewing conditions and
                    // the hue, so they are computed once per tone, outside the loop.
                    val maxChromaScale = 1.0 / (1.64 - 0.29.pow(vc.adaptingLuminance)).pow(0.73)
                    val hEngineScale = (cos(hueRadians + 2.0) + 3.8) * 0.25 * 3846.153846153846 *
                            vc.lightnessFactor * vc.surroundFactor
                    val sinH = sin(hueRadians)
                    val cosH = cos(hueRadians)

                    var j = 0
                    // Each pass either continues with a Newton step or reaches a break, because
                    // the cube-edge fallback always sets a nonzero rgb. The loop therefore runs at
                    // most five Newton passes and at most one fallback.
                    while (true) {
                        val whiteTriplet = ColorSpaceUtils.yCoefficients
                        // Newton iteration on the guess until its Y matches the target.
                        if (j < 5) {
                            val jNorm = guess / 100.0
                            // When targetChroma or guess is zero, t is set to zero, so there is no
                            // division by the square root of zero.
                            val t = ((if (targetChroma != 0.0 && guess != 0.0) targetChroma / sqrt(jNorm) else 0.0) *
                                    maxChromaScale).pow(1.1111111111111112)
                            val acRaw = jNorm.pow(1.0 / vc.contrastExponent / vc.exponentBase) *
                                    vc.whiteLevel / vc.backgroundFactor
                            val gamma = (0.305 + acRaw) * 23.0 * t /
                                    (t * 108.0 * sinH + (t * 11.0 * cosH + 23.0 * hEngineScale))
                            val p4 = gamma * cosH
                            val p5 = gamma * sinH
                            val p2 = acRaw * 460.0
                            val d = ColorAdaptation.multiply(
                                doubleArrayOf(
                                    ColorSpaceUtils.unadapt((288.0 * p5 + (451.0 * p4 + p2)) / 1403.0),
                                    ColorSpaceUtils.unadapt((p2 - 891.0 * p4 - 261.0 * p5) / 1403.0),
                                    ColorSpaceUtils.unadapt((p2 - p4 * 220.0 - p5 * 6300.0) / 1403.0)
                                ), ColorSpaceUtils.linrgbMatrix
                            )
                            // A candidate is rejected with rgb = 0 when any linear channel is
                            // negative, its weighted Y is not positive, or any channel exceeds
                            // 100.01. Zero works as the failure marker because every accepted
                            // color has its alpha byte set and so is never zero.
                            if (!(d[0] < 0.0) && !(d[1] < 0.0) && !(d[2] < 0.0)) {
                                val e = whiteTriplet[2] * d[2] + (whiteTriplet[1] * d[1] + whiteTriplet[0] * d[0])
                                if (!(e <= 0.0)) {
                                    // On the fifth pass (j == 4) the error test is skipped, and
                                    // the current guess is accepted if its channels are in range.
                                    if (j != 4) {
                                        val error = e - targetY
                                        // An error under 0.002 accepts the guess without further
                                        // steps.
                                        if (!(abs(error) < 0.002)) {
                                            // This is a Newton step on Y. For example, e = 20, a
                                            // target of 18 and a guess of 50 give 2 * 50 / 40 =
                                            // 2.5, so the guess becomes 47.5.
                                            guess -= error * guess / (e * 2.0)
                                            j++
                                            continue
                                        }
                                    }
                                    if (!(d[0] > 100.01) && !(d[1] > 100.01) && !(d[2] > 100.01)) {
                                        val rVal = ColorConversion.delinearize(d[0])
                                        val gVal = ColorConversion.delinearize(d[1])
                                        // Packs the three 8-bit channels under an alpha byte of
                                        // 0xFF; -0x1000000 is 0xFF000000 as a signed Int.
                                        rgb = (ColorConversion.delinearize(d[2]) and 0xff) or
                                                (((rVal and 0xff) shl 16) or -0x1000000 or ((gVal and 0xff) shl 8))
                                    } else {
                                        rgb = 0
                                    }
                                } else {
                                    rgb = 0
                                }
                            } else {
                                rgb = 0
                            }
                        } else {
                            rgb = 0
                        }
                        if (rgb != 0) {
                            break
                        }

                        // Fall back to bisecting along the edges of the RGB cube that reach the target Y.
                        val whiteR = whiteTriplet[0]
                        val whiteG = whiteTriplet[1]
                        val whiteB = whiteTriplet[2]
                        // These subtract the full contribution of one channel at 100 from targetY,
                        // ready for solving the free coordinate of each edge point.
                        val targetY2 = whiteB * 100.0
                        val targetZ2 = targetY - targetY2
                        val selectedY = whiteG * 100.0
                        val remainder = targetY - selectedY
                        val inverseWhiteXy = targetY - whiteR * 100.0
                        // Each of the twelve points lies on an RGB cube edge. Two of its
                        // coordinates are fixed at 0 or 100, and the third is solved so the
                        // weighted sum equals targetY; for example, the second point satisfies
                        // whiteR * x + whiteB * 100 = targetY.
                        val seedVecs = arrayOf(
                            doubleArrayOf(targetY / whiteR, 0.0, 0.0),
                            doubleArrayOf(targetZ2 / whiteR, 0.0, 100.0),
                            doubleArrayOf(remainder / whiteR, 100.0, 0.0),
                            doubleArrayOf((targetZ2 - selectedY) / whiteR, 100.0, 100.0),
                            doubleArrayOf(0.0, targetY / whiteG, 0.0),
                            doubleArrayOf(100.0, inverseWhiteXy / whiteG, 0.0),
                            doubleArrayOf(0.0, targetZ2 / whiteG, 100.0),
                            doubleArrayOf(100.0, (inverseWhiteXy - targetY2) / whiteG, 100.0),
                            doubleArrayOf(0.0, 0.0, targetY / whiteB),
                            doubleArrayOf(100.0, 0.0, inverseWhiteXy / whiteB),
                            doubleArrayOf(0.0, 100.0, remainder / whiteB),
                            doubleArrayOf(100.0, 100.0, (inverseWhiteXy - selectedY) / whiteB)
                        )
                        val bounded = ArrayList<DoubleArray>()
                        // A point is kept only if ColorSpaceUtils.isBounded accepts all three of
                        // its coordinates.
                        for (k in 0 until 12) {
                            val seedK = seedVecs[k]
                            if (ColorSpaceUtils.isBounded(seedK[0]) && ColorSpaceUtils.isBounded(seedK[1]) &&
                                ColorSpaceUtils.isBounded(seedK[2])
                            ) {
                                bounded.add(seedK)
                            }
                        }

                        // Pick the two candidates whose hues enclose the target hue.
                        var bestA = bounded[0]
                        var bestAHue = ColorSpaceUtils.hueOf(bestA)
                        var bestBHue = bestAHue
                        // The first bounded point seeds both ends of the bracket. Because
                        // initialized is true, the first comparison takes any point; after that,
                        // only points whose hue lies between the current ends can replace one, so
                        // the bracket narrows.
                        var initialized = true
                        var bestB = bestA
                        var k = 1
                        while (k < bounded.size) {
                            val seedK = bounded[k]
                            val hK = ColorSpaceUtils.hueOf(seedK)
                            if (initialized || ColorSpaceUtils.isCyclicOrder(bestAHue, hK, bestBHue)) {
                                // If the target hue lies between bestA and this point, the point
                                // becomes the upper end; otherwise it becomes the lower end.
                                if (ColorSpaceUtils.isCyclicOrder(bestAHue, hueRadians, hK)) {
                                    bestB = seedK
                                    bestBHue = hK
                                } else {
                                    bestA = seedK
                                    bestAHue = hK
                                }
                                initialized = false
                            }
                            k++
                        }
                        val segment = arrayOf(bestA, bestB)
                        var lower = segment[0]
                        var lowerHue = ColorSpaceUtils.hueOf(lower)
                        var upper = segment[1]
                        // The segment is bisected once per channel against that channel's critical
                        // planes, so the bracket shrinks along R, then G, then B.
                        for (ch in 0 until 3) {
                            val lowerValue = lower[ch]
                            val upperValue = upper[ch]
                            if (lowerValue != upperValue) {
                                var lowI: Int
                                val highEdge: Double
                                if (lowerValue < upperValue) {
                                    // Plane indexes are rounded outward from the segment ends in
                                    // both directions, floor on the smaller end and ceil on the
                                    // larger, so the search range covers both ends.
                                    lowI = floor(ColorSpaceUtils.trueDelinearize(lowerValue) - 0.5).toInt()
                                    highEdge = ceil(ColorSpaceUtils.trueDelinearize(upper[ch]) - 0.5)
                                } else {
                                    lowI = ceil(ColorSpaceUtils.trueDelinearize(lowerValue) - 0.5).toInt()
                                    highEdge = floor(ColorSpaceUtils.trueDelinearize(upper[ch]) - 0.5)
                                }
                                var highI = highEdge.toInt()
                                var iterations = 0
                                // Each channel gets at most eight halvings, stopping once the two
                                // plane indexes are adjacent; for example, indexes 10 and 50 give
                                // a midpoint of 30.
                                while (iterations < 8 && abs(highI - lowI) > 1) {
                                    val midI = (lowI + highI) / 2
                                    val mid = ColorSpaceUtils.criticalPlanes[midI]
                                    val lowerCh = lower[ch]
                                    // t is the fraction along the segment at which this channel
                                    // reaches the plane value mid, and the candidate linearly
                                    // interpolates all three channels at t.
                                    val t = (mid - lowerCh) / (upper[ch] - lowerCh)
                                    val lower0 = lower[0]
                                    val cand0 = (upper[0] - lower0) * t + lower0
                                    val lower1 = lower[1]
                                    val cand1 = (upper[1] - lower1) * t + lower1
                                    val lower2 = lower[2]
                                    val cand = doubleArrayOf(cand0, cand1, (upper[2] - lower2) * t + lower2)
                                    val candHue = ColorSpaceUtils.hueOf(cand)
                                    // If the target hue lies between the lower end and the
                                    // candidate, the candidate replaces the upper end; otherwise
                                    // it replaces the lower end and its hue.
                                    if (ColorSpaceUtils.isCyclicOrder(lowerHue, hueRadians, candHue)) {
                                        highI = midI
                                        upper = cand
                                    } else {
                                        lowI = midI
                                        lower = cand
                                        lowerHue = candHue
                                    }
                                    iterations++
                                }
                            }
                        }

                        // final: average of lower and upper -> quantize to sRGB
                        val linrgb = doubleArrayOf(
                            (lower[0] + upper[0]) / 2.0,
                            (lower[1] + upper[1]) / 2.0,
                            (lower[2] + upper[2]) / 2.0
                        )
                        val rVal = ColorConversion.delinearize(linrgb[0])
                        val gVal = ColorConversion.delinearize(linrgb[1])
                        rgb = (ColorConversion.delinearize(linrgb[2]) and 0xff) or
                                (((rVal and 0xff) shl 16) or -0x1000000 or ((gVal and 0xff) shl 8))
                        // The fallback always produces a packed color with its alpha byte set, so
                        // the loop ends here.
                        break
                    }
                } else {
                    // Near-zero chroma or extreme tones are converted directly from the tone through XYZ.
                    val ft = (16.0 + relative) / 116.0
                    // yRel switches form at tone 8, while xRel and zRel switch when the cube
                    // exceeds 0.008856451679035631; the two tests are independent.
                    val yRel = if (relative > 8.0) ft * ft * ft else relative / 903.2962962962963
                    var zRel = ft * ft * ft
                    val cubeAbove = zRel > 0.008856451679035631
                    val xRel = if (cubeAbove) zRel else relative / 903.2962962962963
                    if (!cubeAbove) {
                        zRel = relative / 903.2962962962963
                    }
                    val whitePoint = ColorConversion.whitePoint
                    val xScaled = xRel * whitePoint[0]
                    val yScaled = yRel * whitePoint[1]
                    val zScaled = zRel * whitePoint[2]
                    val matrix = ColorConversion.xyzToRgb
                    val row0 = matrix[0]
                    val rLin = row0[2] * zScaled + (row0[1] * yScaled + row0[0] * xScaled)
                    val row1 = matrix[1]
                    val gLin = row1[2] * zScaled + (row1[1] * yScaled + row1[0] * xScaled)
                    val row2 = matrix[2]
                    val bLin = row2[2] * zScaled + (row2[1] * yScaled + row2[0] * xScaled)
                    // Same packing as above: red in bits 16 to 23, green in bits 8 to 15, blue in
                    // the low byte, and alpha fixed at 0xFF.
                    rgb = ((ColorConversion.delinearize(rLin) and 0xff) shl 16) or -0x1000000 or
                            ((ColorConversion.delinearize(gLin) and 0xff) shl 8) or
                            (ColorConversion.delinearize(bLin) and 0xff)
                }

                val bestToneColor = IntHolder()
                bestToneColor.value = rgb
                ColorValue.fromArgb(rgb)
                val resolvedTone = ColorAdaptation.multiply(
                    doubleArrayOf(
                        ColorConversion.linearize(rgb shr 16 and 0xff),
                        ColorConversion.linearize(rgb shr 8 and 0xff),
                        ColorConversion.linearize(rgb and 0xff)
                    ), ColorConversion.rgbToXyz
                )[1] / 100.0
                if (!(resolvedTone <= 0.008856451679035631)) {
                    resolvedTone.pow(0.3333333333333333)
                }
                argb = bestToneColor.value
                // The color is stored under its integer tone, so a repeated tone within this call
                // would reuse it.
                cache[tone] = argb
            }
            // ColorLongCodec.fromArgb turns the packed int back into the Long form that ColorSpace
            // takes.
            result.add(ColorSpace(ColorLongCodec.fromArgb(argb)))
        }
        return result
    }
}
