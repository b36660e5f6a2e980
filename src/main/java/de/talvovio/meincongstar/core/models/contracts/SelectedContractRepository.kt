/*
 * Loads, caches and switches the contract that the session has selected. getContractSuspending
 * reads the customer and contract ids from SystemDataStore and picks a cache-control header. It
 * returns the in-memory TimedValue when isFresh accepts it, and otherwise fetches the contract
 * over the network on the io dispatcher. mapContract turns the DTO into ContractDetails, stores it
 * with a timestamp in ContractCache and clears forceLoadRequest. observeContract and
 * hasTariffBasedData expose that cache as derived state flows. The force flag set by
 * markContractLoading stays on until a load succeeds, so it changes every load up to then.
 */
package de.talvovio.meincongstar.core.models.contracts

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.ConnectionDataFormat
import de.talvovio.meincongstar.core.domain.ContingentType
import de.talvovio.meincongstar.core.domain.InstallationStatus
import de.talvovio.meincongstar.core.domain.ProductCluster
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.core.network.mars.contracts.ContractDto
import de.talvovio.meincongstar.core.network.mars.contracts.ContractLinksDto
import de.talvovio.meincongstar.core.network.mars.contracts.PriceDto
import de.talvovio.meincongstar.core.network.mars.contracts.toPriceModel
import de.talvovio.meincongstar.core.util.derivedStateFlow
import de.talvovio.meincongstar.shared.network.buildHeader
import obfuscated.AppDispatchers
import obfuscated.AppScope
import javax.inject.Singleton
import obfuscated.BillDateFormatter
import obfuscated.BillingHint
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.ConnectionDataConfig
import obfuscated.Contingent
import obfuscated.ContractBillingInfo
import obfuscated.ContractCache
import obfuscated.ContractDetails
import obfuscated.ContractLinks
import obfuscated.ContractPaymentMethod
import obfuscated.ContractProduct
import obfuscated.GbPlusGrowth
import javax.inject.Inject
import de.talvovio.injection.ApplicationScope
import obfuscated.Logger
import obfuscated.MgmFeature
import obfuscated.PaymentCharge
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.Router
import obfuscated.TimedValue
import obfuscated.isFresh
import obfuscated.parsePhoneNumber
import obfuscated.LinkMapper.toLink
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.adapter.rxjava.Result
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.features.contracts.mars.ActivateContractResponse
import de.talvovio.meincongstar.shared.util.awaitFirst
import obfuscated.ErrorResponseParser
import java.time.Instant
import java.time.LocalDate
import java.util.Locale

/**
 * A repository for operations regarding the contract *selected in the current session*.
 *
 * This repository also provides methods for managing selection of a contract.
 */
@ApplicationScope
@Singleton
internal class SelectedContractRepository @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val clock: Clock,
    private val authRepository: AuthRepository,
    private val systemDataStore: SystemDataStore,
    private val contractCache: ContractCache,
    private val wipeDataModel: WipeDataModel,
) {

    /**
     * Where the selected contract id is stored.
     */
    val storage: SystemDataStore get() = systemDataStore

    suspend fun activateContract(conversationId: String, contractId: String): Result<ActivateContractResponse> =
        withContext(AppDispatchers.background) {
            // The customer id here comes from the AuthRepository user session, not from
            // SystemDataStore as in getContractSuspending, and awaitFirst suspends until the
            // call's first emission.
            val customerId = authRepository.userSession.getCustomerId()
            protectedServices.activateContract(conversationId, customerId, contractId).awaitFirst()
        }

    /**
     * The server's error of a failed [response]: its standard error body's code, text and reason,
     * or the plain HTTP error when the body is none.
     */
    fun toMarsError(response: Response<*>): MarsError {
        // Both branches use the same HttpException: the parser reads the error body from it, and
        // the fallback MarsError is built from it when parse gives null. The parsed branch still
        // keeps the HTTP status from response.code().
        val httpError = HttpException(response)
        return ErrorResponseParser.parse(httpError)
            ?.let { MarsError(it.errorText, it.errorCode, it.errorReason, response.code()) }
            ?: MarsError(httpError)
    }

    /**
     * Load the contract for the customer id and the selected contract id
     * that is stored in the system datastore.
     */
    private suspend fun getContractSuspending(cacheControl: String): ContractDetails {
        // The check runs before either id is read below, and its message is passed along for the
        // failure case.
        systemDataStore.requireActiveContract("customerId and contractId cannot be set when loading the contract")
        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()
        // The force flag widens the caller's header. For example, a forced call with
        // buildHeader(3600) is sent as buildHeader(0). A header that contains only-if-cached is
        // kept as it is even when forced, so a cache-only request is not replaced by the max-age-0
        // header.
        val explicitlyForced = systemDataStore.forceLoadRequest.value
        val effectiveCacheControl = if (explicitlyForced && !cacheControl.contains("only-if-cached")) {
            buildHeader(0)
        } else {
            cacheControl
        }

        // The memory cache is judged against the same effective header, so a forced load rejects
        // it just as it rejects the HTTP cache. checkNotNull makes it an error if isFresh accepts
        // a missing value.
        val memCache: TimedValue<ContractDetails>? = contractCache.mutableState.value
        if (isFresh(memCache, effectiveCacheControl, clock)) {
            return checkNotNull(memCache?.value)
        }

        // mapContract runs inside this block and also writes the cache and clears the force flag.
        // If the request throws, neither happens, so a pending force request carries over to the
        // next load.
        return withContext(AppDispatchers.io) {
            mapContract(
                protectedServices.api.getContract(
                    customerId = customerId,
                    contractId = contractId,
                    cacheControl = effectiveCacheControl,
                )
            )
        }
    }

    /**
     * The argument goes to buildHeader as the header's value. selectAndLoadContract passes its
     * maxAge here and updateContractData passes 0.
     */
    suspend fun getContractById(id: Int): ContractDetails {
        return getContractSuspending(buildHeader(id))
    }

    /**
     * Reactive flow of the cached contract details.
     */
    fun observeContract() = contractCache.state.derivedStateFlow { it?.value }

    /** Whether the selected contract carries its tariff's tracking data (the push opt-in is tracked only without). */
    val hasTariffBasedData = contractCache.state.derivedStateFlow { it?.value?.trackingData?.userTariffRemainingDuration != null }

    /**
     * Fills the memory cache from whatever the HTTP cache holds, using buildHeader(null,
     * Int.MAX_VALUE). Nothing is rethrown: a 504 is logged at debug level as an empty cache, and
     * every other exception is logged as an error.
     */
    suspend fun initInMemoryCacheFromHttpCache() {
        try {
            getContractSuspending(buildHeader(null, Int.MAX_VALUE))
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 504) {
                Logger.debug(e, "HTTP cache did not contain a /contracts/{id} response just yet, this is expected when the user is logged out.")
            } else {
                Logger.e(e, "could not get /contracts/{id} from HTTP cache!")
            }
        }
    }

    /**
     * Loads the newly selected contract as preparation
     * for the next call to [observeContract].
     */
    suspend fun selectAndLoadContract(newContractId: String, maxAge: Int): ContractDetails {
        // The old id is read before the new one is written, so clearContractRelatedData receives
        // both. The new id is stored before the load, so getContractSuspending fetches the newly
        // selected contract.
        val currSelectedContractId = systemDataStore.getSelectedContractId()
        systemDataStore.selectedContractId.value = newContractId
        wipeDataModel.clearContractRelatedData(currSelectedContractId, newContractId)
        return getContractById(maxAge)
    }

    /**
     * Marks the contract as stale so the next [getContractSuspending] bypasses the cache.
     * Reset by [mapContract] after loading contract data.
     */
    fun markContractLoading() {
        systemDataStore.forceLoadRequest.value = true
    }

    /**
     * Update the state in the contract model regarding the selected contract.
     */
    fun updateContractData() {
        // The flag is set before the coroutine is launched, so it is already on for any load that
        // starts meanwhile. The launch is not awaited, and a failure is only logged, which leaves
        // the flag set.
        markContractLoading()
        AppScope.launch {
            try {
                getContractById(0)
            } catch (exception: Exception) {
                Logger.warn(exception, "Updating contract information failed.")
            }
        }
    }

    /**
     * Any stored id other than the string "-1" counts as a selected contract.
     */
    fun hasContractSelected(): Boolean {
        return systemDataStore.getSelectedContractId() != "-1"
    }

    private fun mapContract(contractDto: ContractDto): ContractDetails {
        val type = ProductType.fromString(contractDto.product.type)
        // A missing state or state code falls back to code 1 before Status.from maps it.
        val state = Status.from(contractDto.state?.code ?: 1)
        val msisdn = parsePhoneNumber(contractDto.msisdn)
        val lastTermination = contractDto.lastTermination
        val product = ContractProduct(
            serviceId = contractDto.product.id,
            name = contractDto.product.title,
            homespot = contractDto.product.homespot,
            flex = contractDto.product.flex,
            informationSheetUrl = contractDto.product.informationSheetUrl,
            type = type,
            cluster = ProductCluster.from(contractDto.product.cluster),
        )

        // A null contingent list becomes an empty list, so ContractDetails never receives null
        // here.
        val contingents = contractDto.contingents
            ?.map {
                // Types are matched by lowercased enum name, so letter case in the server value
                // does not matter. A null or unmatched type becomes ContingentType.UNKNOWN,
                // because it.type?.lowercase() is then null and never equals a name.
                val type = ContingentType.entries
                    .firstOrNull { e -> e.name.lowercase() == it.type?.lowercase() } ?: ContingentType.UNKNOWN
                Contingent(
                    type = type,
                    description = it.description,
                    amount = it.amount,
                )
            }
            ?: emptyList()

        val links = contractDto.links?.let(::mapLinks)
        // The format is matched case-insensitively by enum name like the contingent type, with
        // ConnectionDataFormat.UNKNOWN for no match. A missing config stays null.
        val connectionDataConfig: ConnectionDataConfig? = contractDto.connectionDataConfig?.let { config ->
            ConnectionDataConfig(
                active = config.active,
                format = ConnectionDataFormat.entries.let { x ->
                    x.firstOrNull { format -> format.name.lowercase() == config.format.lowercase() }
                } ?: ConnectionDataFormat.UNKNOWN,
            )
        }

        // Only the product-change hint is carried over. A missing hints object gives null, and a
        // missing productChange gives a ContractBillingInfo with a null hint.
        val hints = contractDto.hints?.let { hints ->
            ContractBillingInfo(
                productChangeHint = hints.productChange?.let {
                    BillingHint(
                        it.title,
                        it.text,
                    )
                },
            )
        }

        // The server price fields are copied into a new PriceDto so that toPriceModel builds the
        // price model. A missing recurringPrice makes paymentOptions null.
        val recurringPrice = contractDto.recurringPrice?.let { priceDto ->
            val price = PriceDto(
                durationLabel = priceDto.durationLabel,
                durationLabelFluent = priceDto.durationLabelFluent,
                chargedPrice = priceDto.chargedPrice,
                originalPrice = priceDto.originalPrice,
                promotions = priceDto.promotions,
                promotionalOffer = priceDto.promotionalOffer,
                priceRange = priceDto.priceRange,
            )

            // Charges with a null or empty nextChargeDate are dropped before mapping, and a null
            // charges list stays null.
            ContractPaymentMethod(
                hasPaymentOptions = priceDto.optionsWithCharge,
                charges = priceDto.charges
                    ?.filter { !it.nextChargeDate.isNullOrEmpty() }
                    ?.map {
                        // The date is parsed with parseFormatter and re-rendered with
                        // germanYearFormatter. If parsing fails, the failure is logged and
                        // billedNextOn becomes null, while the charge itself is still kept.
                        val rawDate = try {
                            LocalDate.parse(it.nextChargeDate, BillDateFormatter.parseFormatter)
                                .format(BillDateFormatter.germanYearFormatter) ?: ""
                        } catch (e: Exception) {
                            Logger.e(e, "Error in DateTimeUtils.formatGermanYear(date: String?) with date = ${it.nextChargeDate}")
                            null
                        }
                        // The charge is shown as a deduction with two decimals in German format.
                        // For example, chargedPrice 4.5 gives "- 4,50 €".
                        PaymentCharge(
                            optionTitle = it.title,
                            price = "- ${"%.2f".format(Locale.GERMAN, it.chargedPrice)} €",
                            billedNextOn = rawDate,
                        )
                    },
                priceInformation = price.toPriceModel(),
            )
        }


        // This is only true when a features object exists and its mgm value is true. A null
        // features object or a null mgm value gives false.
        val customerHasMgm = contractDto.features?.mgm == true

        val simType = SimType.from(contractDto.simType)

        val gbPlusGrowth = contractDto.gbPlusGrowth?.let {
            GbPlusGrowth(
                startDate = it.startDate,
                nextUpgradeDate = it.nextUpgradeDate,
                yearlyContingentUpgrade = it.yearlyContingentUpgrade,
                totalContingent = it.totalContingent,
            )
        }

        val router = contractDto.router?.let {
            // The installation status is matched by apiValue rather than by enum name. An unknown
            // or missing value gives a Router with a null status.
            val status = InstallationStatus.entries.firstOrNull { status -> status.apiValue == it.installationStatus }
            Router(status)
        }

        // Whether userTariffRemainingDuration inside this object is set decides
        // hasTariffBasedData.
        val trackingData = contractDto.trackingData?.let {
            ContractDetails.TrackingData(userTariffRemainingDuration = it.userTariffRemainingDuration)
        }

        val contract = ContractDetails(
            contractNumber = contractDto.contractNumber,
            id = contractDto.id,
            state = state,
            msisdn = msisdn,
            startDate = contractDto.startDate,
            endDate = contractDto.endDate,
            earliestEndDate = contractDto.earliestEndDate,
            lastTerminationText = lastTermination?.text,
            lastTerminationDate = lastTermination?.date,
            product = product,
            contingents = contingents,
            links = links,
            connectionDataConfig = connectionDataConfig,
            addSimCardAllowed = contractDto.addSimCardAllowed,
            hints = hints,
            paymentOptions = recurringPrice,
            mgm = MgmFeature(customerHasMgm),
            simType = simType,
            gbPlusGrowth = gbPlusGrowth,
            partnerCard = contractDto.partnerCard,
            contingentInfos = contractDto.contingentInfos,
            router = router,
            earliestProlongationDate = contractDto.earliestProlongationDate,
            trackingData = trackingData,
            orderInfo = contractDto.orderInfo,
            fixedContractPassword = contractDto.fixedContractPassword,
        )

        // The timestamp comes from Instant.now(), not from the injected clock that isFresh is
        // given. The force flag is cleared only after the new value is stored, so it stays set
        // when any earlier step throws.
        contractCache.mutableState.value = TimedValue(timestamp = Instant.now().toEpochMilli(), value = contract)
        systemDataStore.forceLoadRequest.value = false

        return contract
    }

    /**
     * Each link is converted with toLink only when present, and an absent link stays null in
     * ContractLinks.
     */
    private fun mapLinks(source: ContractLinksDto) = ContractLinks(
        contractProlongation = source.contractProlongation?.toLink(),
        devicePurchase = source.devicePurchase?.toLink(),
        thirdPartyLock = source.thirdPartyLock?.toLink(),
        mgm = source.mgm?.toLink(),
        orderStatus = source.orderStatus?.toLink(),
        partnerCard = source.partnerCard?.toLink(),
        kekSettings = source.kekSettings?.toLink(),
        pwResetWebviewContent = source.pwResetWebviewContent?.toLink(),
        fixedFaq = source.fixedFaq?.toLink(),
        offers = source.offers?.toLink(),
        offersWebviewContent = source.offersWebviewContent?.toLink(),
        fixedProductChangeWebviewContent = source.fixedProductChangeWebviewContent?.toLink(),
        cancelContractTerminationWebviewContent = source.cancelContractTerminationWebviewContent?.toLink(),
        manageDevicesWebviewContent = source.manageDevicesWebviewContent?.toLink(),
        contractTerminationWebviewContent = source.contractTerminationWebviewContent?.toLink(),
    )
}
