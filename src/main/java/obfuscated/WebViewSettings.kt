/*
 * Web view configuration whose four fields are all nullable and default to null.
 */
package obfuscated

@ClassMarker
data class WebViewSettings(
    val url: String? = null,
    val isWebTokenRequired: Boolean? = null,
    val closeWebViewWhenWebProcessIsFinished: Boolean? = null,
    val invalidateContractOnClose: Boolean? = null
)
