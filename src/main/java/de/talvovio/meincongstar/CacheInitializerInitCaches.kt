package de.talvovio.meincongstar

import de.talvovio.meincongstar.core.domain.ProductType
import obfuscated.CacheInitializer

/**
 * Populates the in-memory caches of the repositories the app needs at startup.
 */
internal suspend fun CacheInitializer.initCaches() {
    // One try covers every step, so the first failure leaves all later repositories uncached.
    try {
        customerRepository.initInMemoryCacheFromHttpCache()
        contractRepository.initInMemoryCacheFromHttpCache()

        selectedContractRepository.initInMemoryCacheFromHttpCache()

        winbackRepository.initInMemoryCacheFromHttpCache()

        // The balance cache below is warmed only when this lookup succeeds; if it throws, the
        // catch skips balanceRepository.initInMemoryCacheFromHttpCache() as well.
        val contract = selectedContractRepository.getContractById(3600)

        // Fixed line contracts have no balance
        if (contract.product.type == ProductType.FIXED) return

        balanceRepository.initInMemoryCacheFromHttpCache()
    } catch (e: Exception) {
        // Warming up the caches is best effort, so failures are ignored here.
    }
}
