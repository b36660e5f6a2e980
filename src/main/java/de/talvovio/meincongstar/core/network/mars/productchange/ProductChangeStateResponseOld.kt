/*
 * Holds a product change state as a raw string, with optional description, link and successor
 * contract, and reports whether that state permits a change.
 */
package de.talvovio.meincongstar.core.network.mars.productchange

import androidx.annotation.Keep
import java.time.LocalDate

@Keep
data class ProductChangeStateResponseOld(
    var state: String,

    var description: String? = null,

    var additionalInformationURL: String? = null,

    var successorContract: SuccessorContract? = null
) {

    fun isProductChangeAllowed(): Boolean {
        // Compares case-sensitively with the enum constant's name, so any other string, such as
        // "allowed", gives false.
        return state == ProductChangeState.ALLOWED.name
    }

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
}
