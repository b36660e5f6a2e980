/*
 * Gives no status response for any contract or cachedOnly value, so callers always take their null
 * paths.
 */
package de.talvovio.meincongstar.features.esim

import obfuscated.Contract
import obfuscated.ESimStatusResponse

internal suspend fun ESimActivationViewModel.fetchESimStatusIfRequired(
    contract: Contract, cachedOnly: Boolean
): ESimStatusResponse? {
    return null
}
