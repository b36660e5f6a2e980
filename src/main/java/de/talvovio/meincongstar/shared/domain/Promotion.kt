/*
 * Carries a parcelable discount campaign and its repetition settings, and derives formatted
 * discount text and a limited-duration flag when it is constructed.
 */
package de.talvovio.meincongstar.shared.domain

import android.os.Parcelable
import de.talvovio.meincongstar.shared.util.MathUtil
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class Promotion constructor(
    var id: Long? = null,
    var discountAmount: Double? = null,
    var campaignName: String? = null,
    var description: String? = null,
    val iterations: Int? = null,
    val iterationType: String? = null,
    val iterationUnit: String? = null,
    val iterationUnitMultiplier: Double? = null,
    val iterationDescription: String? = null,
    val hidden: Boolean = false,
    val badge: String? = null,
) : Parcelable {
    /**
     * Computed once at construction; a null discount is formatted as zero, and later changes to
     * discountAmount do not update it.
     */
    @Transient
    val discountAmountString: String = MathUtil.formatGerman(BigDecimal(discountAmount ?: 0.0))

    /**
     * True only for the exact, case-sensitive value "limited"; null or any other type gives false.
     */
    @Transient
    val isTemporarilyLimited = iterationType == "limited"
}
