package de.talvovio.meincongstar.shared.domain

import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.mars.Status
import org.threeten.bp.LocalDate

/**
 * A talvovio contract.
 */
data class Contract @JvmOverloads constructor(
    /** The contract number. */
    val contractNumber: String,
    /** The contract id. */
    val id: String,
    /** The contract type. */
    val type: ContractType? = null,
    /** The product state. */
    val productState: Status? = null,
    /** The phone number. */
    val phoneNumber: String? = null,
    /** The mobile number. */
    val msisdn: MSISDN? = null,
    /** The start date of the service. */
    val startDateService: LocalDate? = null,
    /** The requested end date of the service. */
    val endDateRequested: LocalDate? = null,
    /** The earliest end date of the service. */
    val earliestEndDate: LocalDate? = null,
    /** The termination period as a string. */
    val terminationPeriodString: String? = null,
    /** The last termination period date. */
    val lastTerminationPeriodDate: LocalDate? = null,
    /** The product details. */
    val product: Product,
    /** The limited contingents. */
    val limitedContingents: LimitedContingents? = null,
    /** The bank account. */
    val bankAccount: BankAccount? = null,
    /** The contract-related links. */
    val links: Links? = null,
    val connectionDataConfig: ConnectionDataConfig? = null,
    val bookedOptions: List<BookedOption> = emptyList(),
    /** The options the contract may book. */
    val availableOptions: List<AvailableOption> = emptyList(),
    /** The service's option groups with the contract's options of each. */
    val optionGroups: List<OptionGroup> = emptyList(),
)
