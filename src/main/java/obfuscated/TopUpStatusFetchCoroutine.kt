/*
 * Fetches a contract's top-up status by delegating straight to the repository's topUpApi.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.topup.TopUpStatusDto

suspend fun TopUpRepository.fetchTopUpStatus(customerId: String, contractId: String): TopUpStatusDto = topUpApi.getTopUpStatus(customerId, contractId)
