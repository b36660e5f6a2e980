/*
 * Carries one contract's summary data and orders contracts by the sort order of their status, so
 * contracts whose statuses share a sort order compare as equal.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import androidx.annotation.Keep
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.network.mars.MsisdnDto
import java.time.LocalDate

/**
 * JvmOverloads lets Java callers leave out trailing defaulted parameters, but id, product,
 * simType, state and contractNumber have no default and must always be passed.
 */
@Keep
data class ContractSummaryDto @JvmOverloads constructor(
    val id: String,
    val type: String? = null,
    val msisdn: MsisdnDto? = null,
    val canActivateSim: Boolean = false,
    val product: ProductSummaryDto,
    var simType: String?,
    val state: Status,
    val contractNumber: String,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val offerNewContract: Boolean? = false,
    val links: ContractSummaryLinksDto? = null,
    val offerNewContractHotline: String? = null,
    val partnerCard: Boolean? = false,
    val successorId: String? = null
) : Comparable<ContractSummaryDto> {

    /**
     * Read from the status on every access rather than stored.
     */
    val isAdministrable: Boolean
        get() = state.isAdministrable

    // Contracts are ordered by the sort order of their status.
    override operator fun compareTo(other: ContractSummaryDto): Int =
        state.sortOrder.compareTo(other.state.sortOrder)

}
