/*
 * Returns the order status URL from the links, or null when the links or their orderStatus is
 * null.
 */
package de.talvovio.meincongstar.features.contracts

import de.talvovio.meincongstar.shared.domain.ContractLinks

internal object OrderStatusLinkMapper : Function1<ContractLinks?, String?> {
    override fun invoke(links: ContractLinks?): String? = links?.orderStatus?.url
}
