package de.talvovio.meincongstar.features.productchange

import obfuscated.DeepLinkHandler3

/**
 * Opens the product change from a deep link (PRODUCTCHANGE?productId=...&optionIds=...): the
 * starter checks the change first; the link's query becomes its arguments.
 */
class ProductChangeDeeplinkHandler : DeepLinkHandler3("/start_product_change", "dashboard")
