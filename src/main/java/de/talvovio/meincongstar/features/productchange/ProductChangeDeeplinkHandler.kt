package de.talvovio.meincongstar.features.productchange

import obfuscated.PathDeepLinkHandler

/**
 * Opens the product change from a deep link (PRODUCTCHANGE?productId=...&optionIds=...): the
 * starter checks the change first; the link's query becomes its arguments.
 */
class ProductChangeDeeplinkHandler : PathDeepLinkHandler("/start_product_change", "dashboard")
