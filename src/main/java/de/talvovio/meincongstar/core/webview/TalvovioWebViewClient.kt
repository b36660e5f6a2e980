package de.talvovio.meincongstar.core.webview

import android.content.res.Resources
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import de.talvovio.meincongstar.R

/**
 * Reports the first finished page once, every finished page with whether the web view can go
 * back, and hands links with the app's deep link scheme to the app instead of loading them.
 */
class TalvovioWebViewClient(
    private val onInitialLoadingFinish: () -> Unit,
    private val onPageLoaded: (canGoBack: Boolean, url: String?) -> Unit,
    private val onDeeplinkReceive: (Uri) -> Unit,
    private val resources: Resources,
) : WebViewClient() {

    private var initialLoadingFinished = false

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (!initialLoadingFinished) {
            initialLoadingFinished = true
            onInitialLoadingFinish()
        }
        onPageLoaded(view.canGoBack(), url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        return if (uri.scheme == resources.getString(R.string.deep_link_scheme)) {
            onDeeplinkReceive(uri)
            true
        } else {
            false
        }
    }
}
