/*
 * Holds a contract's product-change status: a state string, an optional description and link, and
 * an optional successor contract. @Keep protects these classes from removal or renaming during
 * code shrinking.
 */
package de.talvovio.meincongstar.features.productchange.data.mars

import androidx.annotation.Keep
import java.time.LocalDate
import obfuscated.DataClassAnnotation

@Keep
@DataClassAnnotation
data class ProductChangeStatusResponse(
    var state: String,
    var description: String? = null,
    var additionalInformationURL: String? = null,
    var successorContract: SuccessorContract? = null
) {

    /**
     * Exact, case-sensitive match on "ALLOWED"; any other state yields false.
     */
    val isProductChangeAllowed: Boolean
        get() = state == "ALLOWED"

    @Keep
    @DataClassAnnotation
    data class SuccessorContract(
        var name: String? = null,
        var startDate: LocalDate? = null,
        var orderDate: LocalDate? = null,
        var type: String? = null,
        var homespot: Boolean = false
    )

    @Keep
    enum class ProductChangeState {
        ALLOWED
    }
}
