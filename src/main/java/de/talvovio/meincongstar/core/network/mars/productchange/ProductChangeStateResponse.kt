/*
 * Holds the server's answer on whether a product change may happen, along with optional
 * description, info link and the contract that would follow it.
 */
package de.talvovio.meincongstar.core.network.mars.productchange

import androidx.annotation.Keep

import java.time.LocalDate

@Keep
data class ProductChangeStateResponse(
    var state: String,
    var description: String? = null,
    var additionalInformationURL: String? = null,
    var successorContract: SuccessorContract? = null,
) {
    @Keep
    enum class ProductChangeState{
        ALLOWED
    }
    /**
     * Compares the raw state text with the enum's name, so only the exact text "ALLOWED" counts;
     * any other casing or unknown state gives false.
     */
    fun isProductChangeAllowed() = state == ProductChangeState.ALLOWED.toString()
    @Keep
    data class SuccessorContract(
        var name: String? = null,
        var startDate: LocalDate? = null,
        var orderDate: LocalDate? = null,
        var type: String? = null,
        var homespot: Boolean = false
    )
}
