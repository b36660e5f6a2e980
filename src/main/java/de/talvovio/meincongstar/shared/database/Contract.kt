/*
 * Holds one contract record as a mutable data class whose properties are all nullable and default
 * to null, with Gson names for three JSON keys, plus a hand-written fluent builder. Callers either
 * start empty through builder() or copy an existing record through toBuilder(). They then chain
 * setters that each overwrite one field and return the same builder, and finally call build(),
 * which passes every field positionally to the primary constructor. The constructor parameters,
 * builder fields, toBuilder, build and toString all list the same sixteen values, so adding or
 * removing a property means editing all of them together.
 */
package de.talvovio.meincongstar.shared.database

import com.google.gson.annotations.SerializedName
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.meincongstar.features.main.mars.Status
import org.threeten.bp.LocalDate

/**
 * Every parameter is a var with a default, and equals, hashCode and copy are generated over all
 * sixteen, so changing a property after the object sits in a hash-based collection changes its
 * hash code.
 */
data class Contract(
        @SerializedName("contractNo")
        var contractNumber: String? = null,
        @SerializedName("productId")
        var id: String? = null,
        var type: ContractType? = null,
        @SerializedName("state")
        var productState: Status? = null,
        var phoneNumber: String? = null,
        var msisdn: MSISDN? = null,
        var startDateService: LocalDate? = null,
        var endDateRequested: LocalDate? = null,
        var earliestEndDate: LocalDate? = null,
        var terminationPeriodString: String? = null,
        var lastTerminationPeriodDate: LocalDate? = null,
        var service: Service? = null,
        var bookedOptions: List<BookedOption>? = null,
        var availableOptions: List<AvailableOption>? = null,
        var bankAccount: BankAccount? = null,
        var links: Links? = null) {

        /**
         * Copies all sixteen current values into a new builder, so later setter calls on the
         * builder leave this object unchanged; the referenced objects, including the lists, are
         * shared and not copied, so mutating one of them is visible through both.
         */
        fun toBuilder(): ContractBuilder {
                return ContractBuilder()
                        .contractNumber(contractNumber)
                        .id(id)
                        .type(type)
                        .productState(productState)
                        .phoneNumber(phoneNumber)
                        .msisdn(msisdn)
                        .startDateService(startDateService)
                        .endDateRequested(endDateRequested)
                        .earliestEndDate(earliestEndDate)
                        .terminationPeriodString(terminationPeriodString)
                        .lastTerminationPeriodDate(lastTerminationPeriodDate)
                        .service(service)
                        .bookedOptions(bookedOptions)
                        .availableOptions(availableOptions)
                        .bankAccount(bankAccount)
                        .links(links)
        }

        companion object {
                @JvmStatic
                fun builder(): ContractBuilder {
                        return ContractBuilder()
                }
        }

        /**
         * The builder stays mutable after build(), which can be called more than once; each call
         * yields a new Contract holding the builder's current references.
         */
        class ContractBuilder {
                /**
                 * Each field mirrors the Contract property of the same name and stays null until
                 * its setter is called.
                 */
                private var contractNumber: String? = null
                private var id: String? = null
                private var type: ContractType? = null
                private var productState: Status? = null
                private var phoneNumber: String? = null
                private var msisdn: MSISDN? = null
                private var startDateService: LocalDate? = null
                private var endDateRequested: LocalDate? = null
                private var earliestEndDate: LocalDate? = null
                private var terminationPeriodString: String? = null
                private var lastTerminationPeriodDate: LocalDate? = null
                private var service: Service? = null
                private var bookedOptions: List<BookedOption>? = null
                private var availableOptions: List<AvailableOption>? = null
                private var bankAccount: BankAccount? = null
                private var links: Links? = null

                /**
                 * Every setter follows this pattern: it overwrites the field, so the last call
                 * wins and passing null clears an earlier value, then returns this for chaining.
                 */
                fun contractNumber(contractNumber: String?): ContractBuilder {
                        this.contractNumber = contractNumber
                        return this
                }

                fun id(id: String?): ContractBuilder {
                        this.id = id
                        return this
                }

                fun type(type: ContractType?): ContractBuilder {
                        this.type = type
                        return this
                }

                fun productState(productState: Status?): ContractBuilder {
                        this.productState = productState
                        return this
                }

                fun phoneNumber(phoneNumber: String?): ContractBuilder {
                        this.phoneNumber = phoneNumber
                        return this
                }

                fun msisdn(msisdn: MSISDN?): ContractBuilder {
                        this.msisdn = msisdn
                        return this
                }

                fun startDateService(startDateService: LocalDate?): ContractBuilder {
                        this.startDateService = startDateService
                        return this
                }

                fun endDateRequested(endDateRequested: LocalDate?): ContractBuilder {
                        this.endDateRequested = endDateRequested
                        return this
                }

                fun earliestEndDate(earliestEndDate: LocalDate?): ContractBuilder {
                        this.earliestEndDate = earliestEndDate
                        return this
                }

                fun terminationPeriodString(terminationPeriodString: String?): ContractBuilder {
                        this.terminationPeriodString = terminationPeriodString
                        return this
                }

                fun lastTerminationPeriodDate(lastTerminationPeriodDate: LocalDate?): ContractBuilder {
                        this.lastTerminationPeriodDate = lastTerminationPeriodDate
                        return this
                }

                fun service(service: Service?): ContractBuilder {
                        this.service = service
                        return this
                }

                fun bookedOptions(bookedOptions: List<BookedOption>?): ContractBuilder {
                        this.bookedOptions = bookedOptions
                        return this
                }

                fun availableOptions(availableOptions: List<AvailableOption>?): ContractBuilder {
                        this.availableOptions = availableOptions
                        return this
                }

                fun bankAccount(bankAccount: BankAccount?): ContractBuilder {
                        this.bankAccount = bankAccount
                        return this
                }

                fun links(links: Links?): ContractBuilder {
                        this.links = links
                        return this
                }

                /**
                 * Arguments are positional, so their order must match the primary constructor
                 * exactly; neighbouring values of the same type, such as endDateRequested and
                 * earliestEndDate, would still compile if swapped and would silently land in the
                 * wrong property.
                 */
                fun build(): Contract {
                        return Contract(contractNumber, id, type, productState, phoneNumber, msisdn, startDateService,
                                endDateRequested, earliestEndDate, terminationPeriodString, lastTerminationPeriodDate, service,
                                bookedOptions, availableOptions, bankAccount, links)
                }

                /**
                 * Lists every field in declaration order; null values appear as the text null
                 * through string concatenation.
                 */
                override fun toString(): String {
                        return "ContractBuilder(contractNumber=" + this.contractNumber + ", id=" + this.id + ", type=" + this.type + ", productState=" + this.productState + ", phoneNumber=" + this.phoneNumber + ", msisdn=" + this.msisdn + ", startDateService=" + this.startDateService + ", endDateRequested=" + this.endDateRequested + ", earliestEndDate=" + this.earliestEndDate + ", terminationPeriodString=" + this.terminationPeriodString + ", lastTerminationPeriodDate=" + this.lastTerminationPeriodDate + ", service=" + this.service + ", bookedOptions=" + this.bookedOptions + ", availableOptions=" + this.availableOptions + ", bankAccount=" + this.bankAccount + ", links=" + this.links + ")"
                }
        }
}
