package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.shared.domain.ContractLinks

/**
 * Extracts the SIM card unlock link URL from contract links.
 */
internal object UnlockSimCardLinkMapper : (ContractLinks?) -> String? {
    /**
     * Null at any level of the chain, whether links, entry or URL, yields a null link.
     */
    override fun invoke(links: ContractLinks?): String? = links?.unlockSimCard?.url
}
