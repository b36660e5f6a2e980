/*
 * Holds one contract's summary as an immutable value, with flags derived from productState,
 * read-only aliases for the contract list, an ordering by status, and a fluent builder. The
 * builder's chained setters each return the same builder. build() passes the collected fields to
 * the constructor, and any field never set keeps the builder's own default.
 */
package de.talvovio.meincongstar.features.contracts.mars

import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.meincongstar.features.main.mars.Status
import org.threeten.bp.LocalDate

/**
 * Representation of a contract
 */
data class ContractSummary @JvmOverloads constructor(
    val id: String? = null,
    val msisdn: MSISDN? = null,
    val canActivateSim: Boolean = false,
    val productName: String? = null,
    val productState: Status? = null,
    val contractNumber: String? = null,
    val customerNumber: String? = null,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val type: ContractType? = null,
    val offerNewContract: Boolean = false
) : Comparable<ContractSummary> {
    /**
     * A null productState yields false, so a contract without a status is never administrable.
     */
    val isAdministrable: Boolean
        get() = productState?.isAdministrable ?: false

    /**
     * The result depends only on whether productState is a member of
     * ContractCategory.activeStatuses.
     */
    fun isActive(): Boolean = productState in de.talvovio.meincongstar.features.contracts.ContractCategory.activeStatuses

    // The names the contract list (ContractsViewModel, ContractItemViewModel) reads: an administrable
    // contract can be chosen or cancelled; a placed termination ends at the end date.
    val name: String? get() = productName
    val status: Status? get() = productState
    val terminationDate: LocalDate? get() = endDate
    /**
     * isCancellable and isTerminable both return isAdministrable, so the two always agree.
     */
    val isCancellable: Boolean get() = isAdministrable
    fun isTerminable(): Boolean = isAdministrable

    /**
     * A summary with no productState sorts before one that has a productState, and two summaries
     * without a productState compare equal. Pairs with both states set are ordered by sortOrder.
     */
    override fun compareTo(other: ContractSummary): Int =
        when {
            // Both values are vals, so smart casts allow sortOrder to be read directly. For
            // example, sortOrder 1 against 3 gives a negative result, so sorted() places the first
            // summary earlier.
            productState != null && other.productState != null ->
                productState.sortOrder.compareTo(other.productState.sortOrder)
            productState == null && other.productState == null -> 0
            productState == null -> -1
            else -> 1
        }

    class ContractSummaryBuilder {
        /**
         * id starts as an empty string, not null. A builder whose id() is never called therefore
         * builds a summary with an empty id, unlike the constructor's null default.
         */
        private var id = ""
        private var canActivateSim: Boolean = false
        private var msisdn: MSISDN? = null
        private var productName: String? = null
        private var productState: Status? = null
        private var contractNumber: String? = null
        private var customerNumber: String? = null
        private var startDate: LocalDate? = null
        private var endDate: LocalDate? = null
        private var offerNewContract: Boolean = false
        private var type: ContractType? = null

        fun id(id: String): ContractSummaryBuilder = apply { this.id = id }
        fun canActivateSim(canActivateSim: Boolean): ContractSummaryBuilder =
            apply { this.canActivateSim = canActivateSim }

        fun msisdn(msisdn: MSISDN): ContractSummaryBuilder = apply { this.msisdn = msisdn }
        fun productName(productName: String): ContractSummaryBuilder =
            apply { this.productName = productName }

        fun productState(productState: Status): ContractSummaryBuilder =
            apply { this.productState = productState }

        fun contractNumber(contractNumber: String): ContractSummaryBuilder =
            apply { this.contractNumber = contractNumber }

        fun customerNumber(customerNumber: String): ContractSummaryBuilder =
            apply { this.customerNumber = customerNumber }

        fun startDate(startDate: LocalDate): ContractSummaryBuilder =
            apply {
                this.startDate = startDate
            }

        fun endDate(endDate: LocalDate): ContractSummaryBuilder = apply { this.endDate = endDate }
        fun offerNewContract(offerNewContract: Boolean): ContractSummaryBuilder =
            apply {
                this.offerNewContract = offerNewContract
            }

        /**
         * Unlike the other setters, type accepts null, so it can clear a type that was set
         * earlier.
         */
        fun type(type: ContractType?): ContractSummaryBuilder = apply {
            this.type = type
        }

        /**
         * The arguments are positional and must follow the constructor's parameter order. Swapping
         * contractNumber and customerNumber would still compile, because both are String?.
         */
        fun build(): ContractSummary =
            ContractSummary(
                id,
                msisdn,
                canActivateSim,
                productName,
                productState,
                contractNumber,
                customerNumber,
                startDate,
                endDate,
                type,
                offerNewContract
            )

        /**
         * Each builder field is listed by name. A field added to the builder appears here only if
         * it is also added to this string.
         */
        override fun toString(): String {
            return "ContractSummary.ContractSummaryBuilder(id=$id, canActivateSim=$canActivateSim, msisdn=$msisdn, productName=$productName, productState=$productState, contractNumber=$contractNumber, customerNumber=$customerNumber, startDate=$startDate, endDate=$endDate, type=$type, offerNewContract=$offerNewContract)"
        }
    }

    companion object {
        @JvmStatic
        fun builder(): ContractSummaryBuilder = ContractSummaryBuilder()
    }
}
