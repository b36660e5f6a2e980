/*
 * Keeps the option groups of the selected contract in a state flow, fetched from the protected
 * service and converted from DTOs into domain groups and options. updateOptionGroups builds a
 * cache header from a max age and fetches on the IO dispatcher, using the customer and contract
 * IDs from the system data store. It then converts each group and publishes the list. Logout,
 * contract change and invalidate reset the flow to null, and invalidate also evicts the cached
 * "/option-groups" entry. hasActionableOptionsFlow is derived from the same flow, so it follows
 * every publish and reset.
 */
package de.talvovio.meincongstar.features.options

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.main.mars.AvailableOptionState
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.features.options.mars.AvailableOptionDto
import de.talvovio.meincongstar.features.options.mars.BookedOptionDto
import de.talvovio.meincongstar.features.options.mars.OptionFootnoteDto
import de.talvovio.meincongstar.features.options.mars.OptionGroupDto
import de.talvovio.meincongstar.features.options.mars.OptionPromotionDto
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import obfuscated.ContractChangeListener
import obfuscated.LogoutListener
import de.talvovio.meincongstar.shared.domain.AvailableOption
import de.talvovio.meincongstar.shared.domain.BookedOption
import de.talvovio.meincongstar.shared.domain.Footnote
import de.talvovio.meincongstar.shared.domain.Option
import de.talvovio.meincongstar.shared.domain.OptionGroup
import de.talvovio.meincongstar.shared.domain.Promotion
import de.talvovio.meincongstar.shared.domain.options
import de.talvovio.meincongstar.shared.network.buildHeader
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.AppDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@ApplicationScope
@Singleton
class OptionGroupsModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val systemDataStore: SystemDataStore,
    private val wipeDataModel: WipeDataModel
) : LogoutListener, ContractChangeListener {
    /**
     * The flow stays null until updateOptionGroups runs again, and neither contract ID is used
     * here.
     */
    override fun onContractChangeRequested(oldContractId: String?, newContractId: String?) {
        optionGroupsFlow.value = null
    }

    override fun onLogout() {
        optionGroupsFlow.value = null
    }

    /**
     * Null means not loaded yet or cleared, while an empty list means the fetch returned no
     * groups.
     */
    private val optionGroupsFlow = MutableStateFlow<List<OptionGroup>?>(null)

    /**
     * A loaded list with no options gives false, because any over nothing is false.
     */
    val hasActionableOptionsFlow = optionGroupsFlow.map {
        it?.options()?.any { option ->
            isActionable(option)
        } ?: true // If options are unknown, we assume there are actionable options
    }

    /**
     * The thrown exception and any service failure reach the caller of updateOptionGroups, which
     * then leaves the flow unchanged.
     */
    private suspend fun fetchOptionGroups(cacheHeader: String) = withContext(AppDispatchers.io()) {
        val customerId = systemDataStore.getCustomerId()
        val contractId = systemDataStore.getSelectedContractId()
        // The IDs are compared as strings, and either one being "-1" aborts the fetch before any
        // network call.
        if (customerId == "-1" || contractId == "-1") {
            throw IllegalStateException("customerId and contractId cannot be -1 when fetching option groups!")
        }
        val optionGroups =
            protectedServices.getOptionGroups(cacheHeader, customerId, contractId)
                .map {
                    it.toOptionGroup()
                }
        return@withContext optionGroups
    }

    /**
     * Any option that is neither available nor booked is never counted as actionable.
     */
    private fun isActionable(option: Option): Boolean = when (option) {
        is AvailableOption -> AvailableOptionPredicate(option)
        is BookedOption -> BookedOptionPredicate(option)
        else -> false
    }

    private fun OptionGroupDto.toOptionGroup(): OptionGroup {
        // The group type is resolved once and passed down to every available and booked option in
        // the group.
        val groupType = OptionGroupType.fromStringRepresentation(type)
        return OptionGroup(
            groupType = groupType,
            name = name,
            availableOptions = availableOptions?.map {
                it.toAvailableOption(groupType)
            } ?: emptyList(),
            bookedOptions = bookedOptions?.mapNotNull {
                it.toBookedOption(groupType)
            } ?: emptyList()
        )
    }

    /**
     * Missing footnotes and promotions become empty lists, but legalInfoBullets and recurringPrice
     * are read directly and are not null-checked here.
     */
    private fun AvailableOptionDto.toAvailableOption(type: OptionGroupType): AvailableOption =
        AvailableOption(
            id = productId,
            name = name,
            groupType = type,
            checkoutBullets = legalInfoBullets.map {
                it.description
            },
            disabled = disabled,
            footnotes = footnotes?.map {
                it.toFootnote()
            } ?: emptyList(),
            promotionalOffer = recurringPrice.promotionalOffer,
            replaces = predecessorId,
            durationLabel = recurringPrice.durationLabel,
            originalPrice = recurringPrice.originalPrice,
            chargedPrice = recurringPrice.chargedPrice,
            bookable = AvailableOptionState.from(status),
            promotions = recurringPrice.promotions?.map {
                it.toPromotion()
            } ?: emptyList()
        )

    private fun OptionPromotionDto.toPromotion(): Promotion =
        Promotion(
            id = id,
            discountAmount = discountAmount,
            description = description,
            iterations = iterations,
            iterationType = iterationType,
            iterationUnit = iterationUnit,
            iterationUnitMultiplier = iterationUnitMultiplier,
            iterationDescription = iterationDescription,
        )

    /**
     * Every footnote mapped here is marked as belonging to an option.
     */
    private fun OptionFootnoteDto.toFootnote(): Footnote = Footnote(
        title = title,
        description = description,
        forOption = true
    )

    private fun BookedOptionDto.toBookedOption(groupType: OptionGroupType): BookedOption? {
        // An unknown status code skips this one option instead of failing the whole group.
        val optionStatus = Status.from(status.code) ?: return null
        return BookedOption(
            id = productId,
            name = name,
            groupType = groupType,
            instanceId = id,
            status = optionStatus,
            startDate = startDate,
            endDateRequested = endDateRequested,
            earliestChangeDate = earliestChangeDate,
            allowCancel = allowCancel
        )
    }

    /**
     * Evicts the cached option-groups response and clears the flow, and nothing reloads until
     * updateOptionGroups is called.
     */
    fun invalidate() {
        wipeDataModel.evictFromCache("/option-groups")
        optionGroupsFlow.value = null
    }

    /**
     * The flow is assigned only after the fetch returns, so a failed fetch keeps the previous
     * value, whether a list or null.
     */
    suspend fun updateOptionGroups(maxAge: Int = 3600) {
        val cacheHeader = buildHeader(maxAge)
        val fetchedData = fetchOptionGroups(cacheHeader)
        optionGroupsFlow.value = fetchedData
    }

    /**
     * Returns the same flow typed as StateFlow, so callers observe it without assigning values.
     */
    fun getOptionGroupsFlow(): StateFlow<List<OptionGroup>?> = optionGroupsFlow
}
