/*
 * Resolves a LinkDescriptor to the matching URL property of Links.
 */
package de.talvovio.meincongstar.features.mydata

import de.talvovio.meincongstar.shared.domain.Links

fun Links.getLink(linkDescriptor: LinkDescriptor): String? {
    // Because this when is exhaustive over the enum, adding a LinkDescriptor constant stops
    // compilation until a branch is added here.
    return when (linkDescriptor) {
        LinkDescriptor.ContractTermination -> terminationUrl
        LinkDescriptor.ContractProlongation -> prolongationUrl
        LinkDescriptor.DevicePurchase -> devicePurchaseUrl
    }
}
