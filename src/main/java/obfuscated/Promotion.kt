/*
 * Parcelable promotion data with optional discount and iteration details, plus two display fields
 * derived at construction.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class Promotion(
    val id: Long? = null,
    val discountAmount: Double? = null,
    val description: String? = null,
    val iterations: Int? = null,
    val iterationType: String? = null,
    val iterationUnit: String? = null,
    val iterationUnitMultiplier: Double? = null,
    val iterationDescription: String? = null,
    val hidden: Boolean = false,
    val badge: String? = null,
) : Parcelable {
    /**
     * This is computed once at construction, and a null discount is formatted as BigDecimal(0.0).
     */
    val formattedDiscountAmount = PriceFormatter.format(BigDecimal(discountAmount ?: 0.0))

    /**
     * This is an exact, case-sensitive match, so null or any other value gives false.
     */
    val isLimited: Boolean = iterationType == "limited"
}
