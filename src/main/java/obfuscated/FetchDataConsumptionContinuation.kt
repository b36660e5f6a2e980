/*
 * Returns null when the user is not logged in. Otherwise it re-initializes data for a contract
 * that differs from the cached one, turns maxAge into an optional Cache-Control header, and
 * delegates to updateDataConsumption.
 */
package obfuscated

import de.talvovio.meincongstar.core.models.consumption.data.DataConsumption

internal suspend fun DataConsumptionRepository.fetchDataConsumptionContinuation(
    contractId: String?,
    maxAge: Int?,
    isTriggeredFromWidget: Boolean
): DataConsumption? {

    val cachedDataConsumption = dataConsumptionCache[contractId]

    if (!authRepository.isLoggedIn()) {
        return null
    }

    // Для другого контракта (кроме "-1") сначала заново инициализируем данные
    if (contractId != "-1"
        && contractId != cachedDataConsumption?.contractId
    ) {
        // A null contractId with no cache entry compares null with null and skips this step.
        initializeDataConsumption(contractId)
    }

    // Формируем заголовок Cache-Control
    val cacheControlHeader = maxAge?.let { toCacheControlHeader(maxAge = it) }

    return updateDataConsumption(
        contractId,
        cacheControlHeader,
        isTriggeredFromWidget
    )
}
