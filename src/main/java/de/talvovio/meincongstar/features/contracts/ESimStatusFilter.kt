/*
 * Predicate that is true only when the summary's SIM type is ESIM and the string is non-null; a
 * null summary yields false.
 */
package de.talvovio.meincongstar.features.contracts

import obfuscated.ContractSummary
import de.talvovio.meincongstar.features.main.mars.SimType

internal object ESimStatusFilter : Function2<ContractSummary?, String?, Boolean> {
    override fun invoke(summary: ContractSummary?, s: String?): Boolean {
        return summary?.simType == SimType.ESIM && s != null
    }
}
