/*
 * Holds one contract as read from JSON. The keys contractNo and productId fill contractNumber and
 * id, and every other field is optional, defaulting to null.
 */
package de.talvovio.meincongstar.features.main.mars

import com.google.gson.annotations.SerializedName
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import org.threeten.bp.LocalDate

data class ContractDto @JvmOverloads constructor(
    @SerializedName("contractNo")
    var contractNumber: String,
    @SerializedName("productId")
    var id: String,
    var type: ContractType? = null,
    var state: Status? = null,
    var msisdn: MsisdnDto? = null,
    var startDateService: LocalDate? = null,
    var endDateRequested: LocalDate? = null,
    var earliestEndDate: LocalDate? = null,
    var terminationPeriodString: String? = null,
    var lastTerminationPeriodDate: LocalDate? = null,
    var service: ServiceDto? = null,
    val limitedContingents: LimitedContingents? = null,
    var bankAccount: BankAccountDto? = null,
    var links: LinksDto? = null,
    val connectionDataConfig: ConnectionDataConfig? = null
)
