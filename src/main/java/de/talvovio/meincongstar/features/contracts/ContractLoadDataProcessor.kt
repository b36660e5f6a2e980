package de.talvovio.meincongstar.features.contracts

import de.talvovio.injection.ApplicationScope
import de.talvovio.injection.Provides
import android.content.Context
import de.talvovio.meincongstar.features.main.LoadDataProcessor
import de.talvovio.meincongstar.features.main.LoadDataProcessorImpl
import de.talvovio.meincongstar.injection.Injector
import de.talvovio.meincongstar.shared.database.Contract as DatabaseContract
import org.threeten.bp.LocalDateTime
import de.talvovio.meincongstar.features.main.mars.LoadResponse
import de.talvovio.meincongstar.shared.domain.AvailableOption
import de.talvovio.meincongstar.shared.domain.BookedOption
import de.talvovio.meincongstar.features.main.mars.AvailableOptionState
import de.talvovio.meincongstar.shared.domain.Contract
import de.talvovio.meincongstar.shared.domain.OptionGroup
import de.talvovio.meincongstar.shared.domain.OptionGroupContent
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.shared.domain.Product
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's [LoadDataProcessor] (of [ContractModel] and, through the Dagger graph, of the older models):
 * hands a load response on to the first commit's [LoadDataProcessorImpl], which fills the DAOs the older
 * screens read, and keeps its selected contract in the [ContractCache]; a reset forgets both.
 */
@Singleton
@ApplicationScope
class ContractLoadDataProcessor @Inject constructor(
    private val contractCache: ContractCache,
    private val context: Context
) : LoadDataProcessor {

    private val daoProcessor by lazy { Injector.fromContext(context).get(LoadDataProcessorImpl::class.java) }

    override fun processResponse(response: LoadResponse, requestDate: LocalDateTime?) {
        daoProcessor.processResponse(response, requestDate)
        contractCache.setItemAndUpdateObservers(response.contract?.toContract())
    }

    override fun processData() {
        daoProcessor.processData()
        contractCache.wipe()
    }

    private fun DatabaseContract.toContract(): Contract? {
        val service = service ?: return null
        return Contract(
            contractNumber = contractNumber ?: return null,
            id = id ?: return null,
            type = type,
            productState = productState,
            phoneNumber = phoneNumber ?: msisdn?.toFormattedPhoneNumberString(),
            msisdn = msisdn,
            startDateService = startDateService,
            endDateRequested = endDateRequested,
            earliestEndDate = earliestEndDate,
            terminationPeriodString = terminationPeriodString,
            lastTerminationPeriodDate = lastTerminationPeriodDate,
            product = Product(
                service.serviceId ?: return null, service.name.orEmpty(), service.isHomespot == true,
                service.isFairFlat == true, service.presentation ?: return null, service.productInformationSheetUrl
            ),
            bookedOptions = bookedOptions.orEmpty().mapNotNull { booked ->
                // A booked option names its product by optionId; the product stands in the service's groups.
                val group = service.groups.orEmpty().firstOrNull { g ->
                    g.subGroups.orEmpty().any { sub -> sub.options.orEmpty().any { it.id == booked.optionId } }
                }
                val option = booked.option ?: group?.subGroups.orEmpty().flatMap { it.options.orEmpty() }
                    .firstOrNull { it.id == booked.optionId } ?: return@mapNotNull null
                val type = option.groupType ?: group?.groupType
                BookedOption(
                    id = booked.optionId, name = option.name, instanceId = booked.id, status = booked.status,
                    groupType = OptionGroupType.values().firstOrNull { it.name == type?.name } ?: return@mapNotNull null,
                    contingentAmount = option.contingentAmount, contingentUnit = option.contingentUnit
                )
            },
            availableOptions = availableOptions.orEmpty().mapNotNull { offered ->
                // Like a booked option, an offered one has the type of the group it stands in unless it names its own.
                val group = service.groups.orEmpty().firstOrNull { g ->
                    g.subGroups.orEmpty().any { sub -> sub.options.orEmpty().any { it.id == offered.optionId } }
                }
                val option = offered.option ?: group?.subGroups.orEmpty().flatMap { it.options.orEmpty() }
                    .firstOrNull { it.id == offered.optionId } ?: return@mapNotNull null
                val type = option.groupType ?: group?.groupType
                AvailableOption(
                    id = offered.optionId, name = option.name, replaces = offered.replaces, disabled = option.disabled,
                    groupType = OptionGroupType.values().firstOrNull { it.name == type?.name } ?: return@mapNotNull null,
                    contingentAmount = option.contingentAmount, contingentUnit = option.contingentUnit, priceUnit = offered.priceUnit,
                    originalPrice = offered.originalPrice?.toDouble(), chargedPrice = offered.price?.toDouble(),
                    // The load's states in the newer names: adding books a new option, changing replaces one.
                    bookable = when (offered.bookable?.name) {
                        "CAN_ADD" -> AvailableOptionState.CAN_BOOK_NEW_OPTION
                        "CAN_CHANGE" -> AvailableOptionState.CAN_REPLACE_OTHER_OPTION
                        else -> AvailableOptionState.from(offered.bookable?.name.orEmpty())
                    }
                )
            },
        ).let { contract ->
            // Each of the service's groups with the contract's options of its type; its content names the "no option" choice.
            contract.copy(optionGroups = service.groups.orEmpty().mapNotNull { g ->
                val type = OptionGroupType.values().firstOrNull { it.name == g.groupType?.name } ?: return@mapNotNull null
                OptionGroup(type, g.name.orEmpty(), contract.availableOptions.filter { it.groupType == type },
                    contract.bookedOptions.filter { it.groupType == type },
                    OptionGroupContent(type, g.noOption?.label, g.name, null, g.noOption?.infoText, g.noOption?.checkoutText))
            })
        }
    }
}

/** Binds [ContractLoadDataProcessor] as the app's [LoadDataProcessor] ([ContractInitializer] adds it). */
class ContractModelModule {
    @Singleton
    @Provides
    fun provideLoadDataProcessor(processor: ContractLoadDataProcessor): LoadDataProcessor = processor
}
