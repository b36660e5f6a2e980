package de.talvovio.meincongstar.features.productchange.mars

import de.talvovio.meincongstar.features.contracts.mars.ContractType
import org.threeten.bp.LocalDate

/**
 * Response model for the state of a product change.
 */
data class ProductChangeStateResponse(
    /**
     * The current state of the product change.
     */
    var state: String,

    /**
     * The description of the current state of the product change.
     * Might be null.
     */
    var description: String? = null,

    /**
     * URL with additional information for the customer.
     * Might be null.
     */
    var additionalInformationURL: String? = null,

    /**
     * The successor contract.
     * Might be null.
     */
    var successorContract: SuccessorContract? = null
) {

    /**
     * Returns true if the product change is allowed.
     */
    val isProductChangeAllowed: Boolean
        get() = this.state == ProductChangeState.ALLOWED.name

    /**
     * isProductChangeAllowed compares state against this constant's name, so renaming it changes
     * which response strings count as allowed; any other state string means not allowed.
     */
    enum class ProductChangeState {
        ALLOWED
    }

    /**
     * Every field is optional and homespot defaults to false, so a successor contract can be built
     * from a response that carries none of these values.
     */
    data class SuccessorContract(
        /**
         * The name of the successor contract.
         */
        var name: String? = null,

        /**
         * The start-date of the successor contract.
         */
        var startDate: LocalDate? = null,

        /**
         * The order-date of the successor contract.
         */
        var orderDate: LocalDate? = null,

        /**
         * The type of the successor contract.
         */
        var type: ContractType? = null,

        /**
         * Whether the successor contract is a home-spot contract.
         */
        var homespot: Boolean = false
    )
}
