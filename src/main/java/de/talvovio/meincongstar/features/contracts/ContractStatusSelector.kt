/*
 * Extracts the product state from a contract summary as a Status; a null summary yields null.
 */
package de.talvovio.meincongstar.features.contracts

import obfuscated.ContractSummary
import de.talvovio.meincongstar.features.main.mars.Status

internal object ContractStatusSelector : Function1<ContractSummary?, Status?> {
    override fun invoke(summary: ContractSummary?): Status? = summary?.productState
}
