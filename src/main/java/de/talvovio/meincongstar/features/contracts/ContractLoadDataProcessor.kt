package de.talvovio.meincongstar.features.contracts

import de.talvovio.injection.ApplicationScope
import de.talvovio.injection.Provides
import de.talvovio.meincongstar.features.main.LoadDataProcessor
import de.talvovio.meincongstar.features.main.mars.ContractDto
import de.talvovio.meincongstar.features.main.mars.LoadResponse
import de.talvovio.meincongstar.shared.domain.Contract
import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.meincongstar.shared.domain.Product
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The [LoadDataProcessor] of [ContractModel]: keeps the selected contract of a load response in
 * the [ContractCache]; a reset empties it.
 */
@Singleton
@ApplicationScope
class ContractLoadDataProcessor @Inject constructor(
    private val contractCache: ContractCache
) : LoadDataProcessor {

    override fun processLoadData(loadResponse: LoadResponse) {
        contractCache.setItemAndUpdateObservers(loadResponse.contract?.toContract())
    }

    override fun reset() {
        contractCache.wipe()
    }

    private fun ContractDto.toContract(): Contract? {
        val service = service ?: return null
        return Contract(
            contractNumber = contractNumber,
            id = id,
            type = type,
            productState = state,
            msisdn = msisdn?.let { MSISDN(it.areaCode, it.number) },
            startDateService = startDateService,
            endDateRequested = endDateRequested,
            earliestEndDate = earliestEndDate,
            terminationPeriodString = terminationPeriodString,
            lastTerminationPeriodDate = lastTerminationPeriodDate,
            product = Product(
                service.serviceId, service.name.orEmpty(), service.isHomespot, service.isFairFlat,
                service.presentation, service.productInformationSheetUrl
            ),
        )
    }
}

/** Binds [ContractLoadDataProcessor] as the app's [LoadDataProcessor] ([ContractInitializer] adds it). */
class ContractModelModule {
    @Singleton
    @Provides
    fun provideLoadDataProcessor(processor: ContractLoadDataProcessor): LoadDataProcessor = processor
}
