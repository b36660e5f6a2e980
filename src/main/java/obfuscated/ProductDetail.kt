package obfuscated

import de.talvovio.meincongstar.core.domain.Link

/**
 * The product details the eSIM error screen reads (defined nowhere in the tree; written from
 * ESimActivationErrorViewModel): the service contact's link.
 */
data class ProductDetail(val serviceInfo: ServiceInfo?) {
    data class ServiceInfo(val link: Link?)
}
