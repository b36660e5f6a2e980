/*
 * Chooses a 1024-based unit (kB, MB, GB or TB) for a byte count and splits the value into a whole
 * amount and a truncated hundredths fraction. It renders the result as text with a unit suffix.
 * The unit is picked from a reference volume, which defaults to the value itself. maxDivisor can
 * force a smaller unit so that related values share one unit.
 */
package de.talvovio.meincongstar.features.consumption.data

import java.text.DecimalFormat

class FormattedDataVolume @JvmOverloads constructor(
    volumeBytes: Long,
    initialVolumeBytes: Long,
    private val useFraction: Boolean,
    maxDivisor: Long = Long.MAX_VALUE
) {

    val divisor: Long
    val wholeAmount: Long
    private var fractionPercent: Int

    @JvmOverloads
    constructor(bytes: Long, useFraction: Boolean, maxDivisor: Long = Long.MAX_VALUE) :
        this(bytes, bytes, useFraction, maxDivisor)

    init {

        // At 1 TiB or more, TB is used when fractions are shown or the reference is a whole number
        // of TiB; otherwise GB is used. GB versus MB follows the same rule. Below 1 GiB the choice
        // is MB or kB only. For example, 1.5 GiB without fractions gives 1536 MB.
        val potentialDivisor =
            if (initialVolumeBytes >= bytesInGigabyte) {
                if (initialVolumeBytes >= bytesInTerabyte) {
                    when {
                        useFraction -> {
                            bytesInTerabyte
                        }
                        initialVolumeBytes.toDouble() / bytesInTerabyte.toDouble() == Math.rint(
                            initialVolumeBytes.toDouble() / bytesInTerabyte.toDouble()
                        ) -> {
                            bytesInTerabyte
                        }
                        else -> {
                            bytesInGigabyte
                        }
                    }
                } else {
                    when {
                        useFraction -> {
                            bytesInGigabyte
                        }
                        initialVolumeBytes.toDouble() / bytesInGigabyte.toDouble() == Math.rint(
                            initialVolumeBytes.toDouble() / bytesInGigabyte.toDouble()
                        ) -> {
                            bytesInGigabyte
                        }
                        else -> {
                            bytesInMegabyte
                        }
                    }
                }
            } else {
                if (initialVolumeBytes >= bytesInMegabyte) {
                    bytesInMegabyte
                } else {
                    bytesInKilobyte
                }
            }

        // A smaller maxDivisor wins over the chosen unit, for example keeping used bytes in MB
        // when the allowance is in MB.
        divisor = Math.min(maxDivisor, potentialDivisor)
        wholeAmount = volumeBytes / divisor

        // The fraction is truncated, not rounded, to whole percent of the unit, and kB amounts
        // never carry one. For example, 1.999 GiB gives 99, printed as "1.99 GB".
        fractionPercent =
            if (divisor == bytesInKilobyte) {
                0
            } else {
                ((volumeBytes % divisor).toDouble() / divisor.toDouble() * 100).toInt()
            }
    }

    fun format(): String {
        val suffix = " ${unitSuffix}"
        // A zero fraction prints the plain integer, so 2 GiB with fractions shows as "2 GB".
        return if (useFraction && fractionPercent != 0) {
            decimalFormat.format(wholeAmount + fractionPercent.toDouble() / 100) + suffix
        } else {
            "$wholeAmount" + suffix
        }
    }

    val unitSuffix: String
        get() = when (divisor) {
            bytesInKilobyte -> {
                "kB"
            }
            bytesInMegabyte -> {
                "MB"
            }
            bytesInGigabyte -> {
                "GB"
            }
            bytesInTerabyte -> {
                "TB"
            }
            else -> ""
        }

    companion object {
        private const val bytesInKilobyte = 1024L
        private const val bytesInMegabyte = 1024L * bytesInKilobyte
        private const val bytesInGigabyte = 1024L * bytesInMegabyte
        private const val bytesInTerabyte = 1024L * bytesInGigabyte

        /**
         * A single shared formatter uses the default locale's decimal separator, at most two
         * fraction digits and no grouping.
         */
        private var decimalFormat = DecimalFormat().apply {
            maximumFractionDigits = 2
            isGroupingUsed = false
        }
    }
}
