package de.talvovio.meincongstar.features.main

import de.talvovio.meincongstar.features.contracts.mars.ContractSummary
import de.talvovio.meincongstar.features.options.mars.OptionGroupType
import de.talvovio.meincongstar.features.options.mars.OptionSubGroupType
import de.talvovio.meincongstar.shared.database.AvailableOption
import de.talvovio.meincongstar.shared.database.BankAccount
import de.talvovio.meincongstar.shared.database.BookedOption
import de.talvovio.meincongstar.shared.database.Contract
import de.talvovio.meincongstar.shared.database.Customer
import de.talvovio.meincongstar.shared.database.InfoTextContent
import de.talvovio.meincongstar.shared.database.Option
import de.talvovio.meincongstar.shared.database.OptionGroupContent
import de.talvovio.meincongstar.shared.database.Service
import rx.Completable
import rx.Observable

/**
 * The customer's data of the classic screens (contract, service, options, bank account), loaded
 * from the backend in one request and kept in the DAOs; [MarsCustomerModel] implements it.
 * Optional [OptionGroupType] filters select options of one group (null: all).
 */
interface CustomerModel {
    fun getBankAccountObservable(): Observable<BankAccount>
    fun getBankAccount(): BankAccount?
    fun getContractObservable(): Observable<Contract>
    fun getContract(): Contract?
    fun getServiceObservable(): Observable<Service>
    fun getService(): Service?
    fun getOptions(type: OptionGroupType?): List<Option>
    fun getBookedOptionsObservable(type: OptionGroupType?): Observable<List<BookedOption>>
    fun getBookedOptions(type: OptionGroupType?): List<BookedOption>
    fun getActiveBookedOptions(): Observable<List<BookedOption>>
    fun getAvailableOption(option: Option): AvailableOption?
    fun getAvailableOptionsObservable(type: OptionGroupType?): Observable<List<AvailableOption>>
    fun getAvailableOptions(type: OptionGroupType?): List<AvailableOption>
    fun getInfoTextContent(type: OptionGroupType, subGroup: OptionSubGroupType): InfoTextContent?
    fun getOptionById(id: String?): Option?
    fun getBookedOptionById(optionId: Int): Observable<BookedOption>
    fun getOptionCount(): Observable<Int>
    fun getLoadSuccess(): Observable<Boolean>
    fun getValidOptionGroupTypes(): LinkedHashSet<OptionGroupType>
    fun getOptionGroupContent(type: OptionGroupType): OptionGroupContent?
    fun getOptionGroupContents(): Observable<List<OptionGroupContent>>
    fun getValidOptionGroupTypesObservable(): Observable<List<OptionGroupType>>
    fun loadCustomer(): Completable
    fun reloadCustomer(): Completable
    fun setForceLoadRequest(isRequested: Boolean)
    fun loadCached(): Completable
    fun changeContract(contractItem: ContractSummary): Completable
    fun getCustomerObservable(): Observable<Customer>
    fun getCustomer(): Customer?

    /** The presenters' name of [reloadCustomer]: loads the customer past the HTTP cache. */
    fun refreshCustomer(): Completable = reloadCustomer()

    /** The presenters' name of [getCustomerObservable]. */
    fun observeCustomer(): Observable<Customer> = getCustomerObservable()

    /** Reloads the customer from the server (the classic booked option screen's name of [reloadCustomer]). */
    fun refresh(): Completable = reloadCustomer()
}
