package de.talvovio.meincongstar.features.orderstatus

import obfuscated.WebViewRequest

/** What the order status screen shows: the page to open (none yet while null), for which contract, and whether it is loading. */
data class WebViewUiState(val webViewRequest: WebViewRequest?, val contractId: String, val loading: Boolean)
