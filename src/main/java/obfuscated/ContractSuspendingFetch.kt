/*
 * Loads one contract for a customer through the contract API, maps the response into a
 * SettingsState and publishes it. The order is fixed: fetch, full mapping, then the state is
 * stored in the repository's cached state flow with the current epoch-millisecond timestamp, the
 * force-load request is cleared, and the state is returned. An exception from the API call or from
 * mapping (outside the caught date parsing) propagates before either shared value changes.
 */
package obfuscated

import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.network.mars.contracts.PriceDto
import de.talvovio.meincongstar.core.network.mars.contracts.PriceMapper
import java.time.Instant
import java.time.LocalDate
import java.util.Locale

/**
 * All four values are fixed at construction, and actualCacheControl is forwarded unchanged to the
 * API as its cache-control argument.
 */
internal class ContractSuspendingFetch(
    val repository: SelectedContractRepository,
    val customerId: String,
    val contractId: String,
    val actualCacheControl: String
) {
    suspend fun fetch(): SettingsState {
        val contractDto = repository.marsClient.contractApi.getContract(
            customerId = customerId,
            contractId = contractId,
            cacheControl = actualCacheControl
        )

        val contractType = ContractType.fromString(contractDto.product.type)

        // Optional DTO sections mostly become null when absent, but a missing contingent list
        // becomes an empty list and a missing features block gives mgm = false.
        val settingsState = SettingsState(
            contractNumber = contractDto.contractNumber,
            id = contractDto.id,
            // a contract without state is treated as code 1
            status = Status.fromCode(contractDto.state?.code ?: 1),
            msisdn = Msisdn.parse(contractDto.msisdn),
            startDate = contractDto.startDate,
            endDate = contractDto.endDate,
            earliestEndDate = contractDto.earliestEndDate,
            lastTermination = contractDto.lastTermination?.text,
            lastTerminationDate = contractDto.lastTermination?.date,
            product = Product(
                id = contractDto.product.id,
                title = contractDto.product.title,
                homespot = contractDto.product.homespot,
                flex = contractDto.product.flex,
                informationSheetUrl = contractDto.product.informationSheetUrl,
                type = contractType,
                cluster = ProductCluster.fromString(contractDto.product.cluster),
            ),
            contingentList = contractDto.contingents?.map {
                // The contingent type is found by comparing lowercased enum names with the
                // lowercased DTO type, so casing does not matter; a null or unmatched type becomes
                // UNKNOWN.
                Contingent(
                    type = ContingentType.values().find { cp ->
                        cp.name.lowercase() == it.type?.lowercase()
                    } ?: ContingentType.UNKNOWN,
                    description = it.description,
                    amount = it.amount
                )
            } ?: emptyList(),
            links = contractDto.links?.let {
                // Built only when the DTO has links; each link is converted with toLink only if
                // present and otherwise stays null.
                ContractLinks(
                    fixedFaq = it.fixedFaq?.toLink(),
                    pwResetWebviewContent = it.pwResetWebviewContent?.toLink(),
                    offers = it.offers?.toLink(),
                    contractProlongation = it.contractProlongation?.toLink(),
                    contractTerminationWebviewContent = it.contractTerminationWebviewContent?.toLink(),
                    fixedProductChangeWebviewContent = it.fixedProductChangeWebviewContent?.toLink(),
                    partnerCard = it.partnerCard?.toLink(),
                    mgm = it.mgm?.toLink(),
                    devicePurchase = it.devicePurchase?.toLink(),
                    thirdPartyLock = it.thirdPartyLock?.toLink(),
                    kekSettings = it.kekSettings?.toLink(),
                    manageDevicesWebviewContent = it.manageDevicesWebviewContent?.toLink(),
                    orderStatus = it.orderStatus?.toLink(),
                    offersWebviewContent = it.offersWebviewContent?.toLink(),
                    cancelContractTerminationWebviewContent = it.cancelContractTerminationWebviewContent?.toLink(),
                )
            },
            connectionDataConfig = contractDto.connectionDataConfig?.let {
                ConnectionDataConfig(
                    active = it.active,
                    format = ConnectionFormat.values().find { format -> format.name.lowercase() == it.format.lowercase() }
                        ?: ConnectionFormat.UNKNOWN
                )
            },
            addSimCardAllowed = contractDto.addSimCardAllowed,
            hints = contractDto.hints?.let {
                ContractHints(
                    productChange = it.productChange?.let {
                        // The product-change hint copies title and text only when present, so a
                        // hints block without it gives ContractHints with a null productChange.
                        PriceHint(
                            title = it.title,
                            text = it.text
                        )
                    }
                )
            },
            recurringPrice = contractDto.recurringPrice?.let {
                RecurringPrice(
                    optionsWithCharge = it.optionsWithCharge,
                    charges = it.charges?.filter { it.nextChargeDate?.isNotEmpty() == true }?.map {
                        // Only charges whose nextChargeDate is non-null and non-empty reach here;
                        // the price is formatted in the German locale to two decimals as a
                        // negative euro string, so 4.5 becomes "- 4,50 €".
                        Charge(
                            name = it.title,
                            price = "- ${String.format(
                                Locale.GERMAN,
                                "%.2f",
                                it.chargedPrice
                            )} €",
                            nextChargeDate = it.nextChargeDate?.let {
                                // The date is re-formatted from parseFormatter to outputFormatter;
                                // a string that does not parse is logged and gives a null date,
                                // while the charge itself is kept.
                                try {
                                    LocalDate.parse(it, DateTimeUtils.parseFormatter)
                                        ?.format(DateTimeUtils.outputFormatter) ?: ""
                                } catch (ex: Exception) {
                                    AppLogger.e(ex, "Error in DateTimeUtils.formatGermanYear(date: String?) with date = $it")
                                    null
                                }
                            }
                        )
                    },
                    price = PriceMapper.toPriceModel(
                        PriceDto(
                            it.durationLabel,
                            it.durationLabelFluent,
                            it.chargedPrice,
                            it.originalPrice,
                            it.promotions,
                            it.promotionalOffer,
                            it.priceRange
                        )
                    )
                )
            },
            features = Features(
                mgm = contractDto.features?.mgm ?: false
            ),
            simCardType = SimCardType.fromString(contractDto.simType),
            partnerCard = contractDto.partnerCard,
            contingentInfos = contractDto.contingentInfos,
            gbPlusGrowth = contractDto.gbPlusGrowth?.let {
                GbPlusGrowth(
                    startDate = it.startDate,
                    nextUpgradeDate = it.nextUpgradeDate,
                    yearlyContingentUpgrade = it.yearlyContingentUpgrade,
                    totalContingent = it.totalContingent
                )
            },
            router = contractDto.router?.let {
                // Status is looked up by code with no fallback, unlike the other lookups, so an
                // unknown code leaves installationStatus null.
                Router(installationStatus = RouterStatus.values().find { type -> type.code == it.installationStatus })
            },
            earliestProlongationDate = contractDto.earliestProlongationDate,
            trackingData = contractDto.trackingData?.let {
                SettingsState.TrackingData(
                    userTariffRemainingDuration = it.userTariffRemainingDuration
                )
            }
        )
        // Written only after the whole state has been built, stamped with the current time in
        // epoch milliseconds.
        repository.cacheState.stateFlow.value = Timestamped(
            timestamp = Instant.now().toEpochMilli(),
            value = settingsState
        )
        // Cleared only after a successful fetch and cache write, so a failure above leaves this
        // flag as it was.
        repository.systemDataStore.forceLoadRequest.value = false
        return settingsState
    }
}
