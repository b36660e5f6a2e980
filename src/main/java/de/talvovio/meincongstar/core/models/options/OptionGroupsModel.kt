/*
 * Fetches the option groups for the current customer and contract, converts each API group
 * description into an OptionGroup with its available and booked options, and publishes the result
 * through a state flow. A null value means nothing is loaded, either before the first
 * updateOptionGroups call or after reset, clear or refresh. The list stays null until
 * updateOptionGroups runs again. All mapping happens in one pass inside updateOptionGroups, and
 * the other methods only discard the held list.
 */
package de.talvovio.meincongstar.core.models.options

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.domain.AvailableOptionState
import de.talvovio.meincongstar.core.domain.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import obfuscated.AvailableOption
import obfuscated.BookedOption
import obfuscated.Clearable
import obfuscated.ContentBlock
import de.talvovio.injection.ApplicationScope
import obfuscated.OptionGroup
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.Promotion
import obfuscated.Refreshable
import obfuscated.Resettable
import obfuscated.fromType

/**
 * Loads and holds the option groups with all available and booked options.
 */
@Singleton
@ApplicationScope
class OptionGroupsModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val systemDataStore: SystemDataStore,
    private val wipeDataModel: WipeDataModel,
) : Resettable, Refreshable, Clearable {

    /** The internal mutable state of the option groups. */
    private val mutableOptionGroups: MutableStateFlow<List<OptionGroup>?> = MutableStateFlow(null)

    /** Public read-only view of the option groups. */
    val optionGroups: StateFlow<List<OptionGroup>?> = mutableOptionGroups

    /**
     * Same effect as clear: observers see null until the next updateOptionGroups.
     */
    override fun reset() {
        mutableOptionGroups.value = null
    }

    override fun clear() {
        mutableOptionGroups.value = null
    }

    override fun refresh() {
        // Passes the option-groups path to wipeDataModel before dropping the in-memory list, so
        // the next updateOptionGroups must load again.
        wipeDataModel.wipe("/option-groups")
        mutableOptionGroups.value = null
    }

    suspend fun updateOptionGroups() {
        // The request and all mapping run on AppDispatchers.io. The flow is assigned only after
        // the block returns, so if it throws, the previous value stays.
        mutableOptionGroups.value = withContext(AppDispatchers.io) {
            // Runs before the request, so the API is not called when this check throws.
            systemDataStore.assertValidIds("customerId and contractId cannot be -1 when fetching option groups!")

            // The customer and contract ids are read after the check above, and the API result is
            // mapped in the order it arrives.
            protectedServices.api.getOptionGroups(
                customerId = systemDataStore.customerId(),
                contractId = systemDataStore.contractId()
            ).map { desc ->
                val groupType = OptionGroupType.fromType(desc.type)

                // groupType is resolved once per group and reused as the optionType of each
                // available option and the type of each booked option. Null option and footnote
                // lists become empty. An unknown status string maps to NOT_BOOKABLE, as
                // "NOT_BOOKABLE" itself does. For example, "FOO" gives NOT_BOOKABLE.
                OptionGroup(
                    type = groupType,
                    name = desc.name,
                    availableOptions = desc.availableOptions.orEmpty().map { desc ->
                        AvailableOption(
                            productId = desc.productId,
                            description = desc.name,
                            optionType = groupType,
                            bullets = desc.legalInfoBullets.map { it.description },
                            showUpgradeHint = desc.disabled,
                            footnotes = desc.footnotes.orEmpty().map { ContentBlock(it.title, it.description, true, 1) },
                            promotionalOffer = desc.recurringPrice.promotionalOffer,
                            predecessorId = desc.predecessorId,
                            durationLabel = desc.recurringPrice.durationLabel,
                            originalPrice = desc.recurringPrice.originalPrice,
                            chargedPrice = desc.recurringPrice.chargedPrice,
                            bookableState = when (desc.status) {
                                "CAN_BOOK_NEW_OPTION" -> AvailableOptionState.CAN_BOOK_NEW_OPTION
                                "CAN_REPLACE_OTHER_OPTION" -> AvailableOptionState.CAN_REPLACE_OTHER_OPTION
                                "NOT_BOOKABLE" -> AvailableOptionState.NOT_BOOKABLE
                                "BLOCKED_BY_OTHER_OPTION" -> AvailableOptionState.BLOCKED_BY_OTHER_OPTION
                                else -> AvailableOptionState.NOT_BOOKABLE
                            },
                            promotions = desc.recurringPrice.promotions.orEmpty().map {
                                // Each promotion starts with used set to false, and the API
                                // description becomes preferredDescription.
                                Promotion(
                                    id = it.id,
                                    discountAmount = it.discountAmount,
                                    preferredDescription = it.description,
                                    iterations = it.iterations,
                                    iterationType = it.iterationType,
                                    iterationUnit = it.iterationUnit,
                                    iterationUnitMultiplier = it.iterationUnitMultiplier,
                                    iterationDescription = it.iterationDescription,
                                    used = false
                                )
                            }
                        )
                    },
                    bookedOptions = desc.bookedOptions.orEmpty().mapNotNull { desc ->
                        BookedOption(
                            type = groupType,
                            productId = desc.productId,
                            description = desc.name,
                            id = desc.id,
                            status = desc.status.let {
                                // When Status.fromCode gives null, the whole booked option is
                                // dropped by mapNotNull, so the group can hold fewer booked
                                // options than the API sent. endDate is always null here, while
                                // endDateRequested fills scheduledEndDate.
                                Status.fromCode(it.code)
                            } ?: return@mapNotNull null,
                            startDate = desc.startDate,
                            endDate = null,
                            scheduledEndDate = desc.endDateRequested,
                            nextScheduledDate = desc.earliestChangeDate,
                            cancelable = desc.allowCancel,
                        )
                    },
                )
            }
        }
    }
}
