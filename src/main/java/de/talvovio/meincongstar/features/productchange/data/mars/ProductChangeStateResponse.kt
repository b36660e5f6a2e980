/*
 * Models a product-change state reply whose raw state string decides, through
 * isProductChangeAllowed, whether a change may proceed, with an optional successor contract.
 */
package de.talvovio.meincongstar.features.productchange.data.mars

import androidx.annotation.Keep
import java.time.LocalDate

@Keep
data class ProductChangeStateResponse(
    var state: String,
    var description: String? = null,
    var additionalInformationURL: String? = null,
    var successorContract: SuccessorContract? = null
) {

    @Keep
    enum class ProductChangeState {
        ALLOWED
    }

    @Keep
    data class SuccessorContract(
        var name: String? = null,
        var startDate: LocalDate? = null,
        var orderDate: LocalDate? = null,
        var type: String? = null,
        var homespot: Boolean = false
    )

    /**
     * This is an exact, case-sensitive match on the enum name, so any other or unknown state
     * yields false.
     */
    val isProductChangeAllowed: Boolean
        get() = state == ProductChangeState.ALLOWED.name
}
