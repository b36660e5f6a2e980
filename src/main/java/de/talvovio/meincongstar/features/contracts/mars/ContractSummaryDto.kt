/*
 * Holds one contract's summary as received and turns it into a ContractSummary, building the
 * MSISDN from the DTO's area code and number. It also reports whether its product state allows
 * administration, and it can be sorted by that state.
 */
package de.talvovio.meincongstar.features.contracts.mars

import de.talvovio.meincongstar.features.main.mars.ContractSummaryLinksDto
import de.talvovio.meincongstar.features.main.mars.MsisdnDto
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.shared.domain.MSISDN
import org.threeten.bp.LocalDate

/**
 * Every parameter has a default, with null for values and false for flags, so any subset of fields
 * can be given; simType is the only mutable property.
 */
data class ContractSummaryDto(
    val id: String? = null,
    val msisdn: MsisdnDto? = null,
    val canActivateSim: Boolean = false,
    val productName: String? = null,
    var simType: String? = null,
    val productState: Status? = null,
    val contractNumber: String? = null,
    val customerNumber: String? = null,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val type: ContractType? = null,
    val offerNewContract: Boolean = false,
    val links: ContractSummaryLinksDto? = null
) :
    Comparable<ContractSummaryDto> {
    /**
     * False when productState is null.
     */
    val isAdministrable get() = productState?.isAdministrable ?: false

    /**
     * Fields pass by position, so their order must match ContractSummary's constructor; links and
     * simType are dropped, and a null msisdn stays null.
     */
    fun toContractSummary() = ContractSummary(
        id, msisdn?.let { MSISDN(it.areaCode, it.number) }, canActivateSim, productName, productState,
        contractNumber, customerNumber, startDate, endDate, type, offerNewContract
    )

    /**
     * Sorts by product state sort order, ascending. A missing state sorts first; two missing
     * states compare equal.
     */
    override fun compareTo(other: ContractSummaryDto): Int {
        // Ordered by the sort order of the product state; missing states sort first
        return productState?.let { thisState ->
            other.productState?.let { otherState ->
                return thisState.sortOrder.compareTo(otherState.sortOrder)
            } ?: return 1
        } ?: return if (other.productState == null) 0 else -1
    }
}
