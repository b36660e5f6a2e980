/*
 * Extracts the links from a contract summary; a null summary yields null.
 */
package de.talvovio.meincongstar.features.contracts

import obfuscated.ContractSummary
import obfuscated.ContractLinks

internal object ContractLinksMapper : Function1<ContractSummary?, ContractLinks?> {
    override fun invoke(summary: ContractSummary?): ContractLinks? = summary?.links
}
