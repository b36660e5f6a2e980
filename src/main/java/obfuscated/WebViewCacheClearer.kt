/*
 * Clears the WebView's cache, disk files included, and then logs that it did so.
 */
package obfuscated

import android.webkit.WebView

private class WebViewCacheClearer(
    private val receiver: WebViewViewModel2,
    ) : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        webView.clearCache(true)
        AppLogger.log("WebView cache was cleared.")
    }
}
