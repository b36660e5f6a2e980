/*
 * Forwards WebView page events to the callbacks passed in. Whichever comes first of page finish,
 * resource error or HTTP error fires onFirstPageLoad, and firstLoadPending stops it firing again.
 * Failures of the main frame are wrapped as WebViewError for onError. History updates report
 * whether back navigation is possible, and urlFilter decides URL loading. The interceptor is
 * fetched once, from the service registry, when the client is built.
 */
package obfuscated

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@Marker
@EmbeddedComponent
@OptIn(ExperimentalStdlibApi::class)
class AppWebViewClient(
    val onFirstPageLoad: () -> Unit,
    val onHistoryUpdated: HistoryCallback,
    val urlFilter: SwitchLambda,
    val onError: (WebViewError) -> Unit
) : WebViewClient() {

    // Resolved eagerly from the shared registry while its lock is held.
    val interceptor: WebViewRequestInterceptor = run {
        val registry = ServiceRegistry.current()
        val lock = ServiceRegistry.registryLock()
        lock.lock()
        try {
            val type = typeOf<WebViewRequestInterceptor>().javaType
            val key = TypeKey.of(type)
            // Looks up the entry cached under the TypeKey first. If there is none, or its get()
            // yields null, the code falls back to registry.resolve with the type and the key.
            val instance = registry.entries[key]?.get() ?: registry.resolve(type, key)
            // The cast throws if the registry returns another type, and the finally block still
            // releases the lock in that case.
            instance as WebViewRequestInterceptor
        } finally {
            lock.unlock()
        }
    }
    /**
     * Nothing sets this back to true, so onFirstPageLoad runs at most once per client.
     */
    var firstLoadPending: Boolean = true

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        // A null view counts as unable to go back, because null == true is false.
        onHistoryUpdated.invoke(view?.canGoBack() == true, url)
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (firstLoadPending) {
            firstLoadPending = false
            onFirstPageLoad.invoke()
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        if (firstLoadPending) {
            firstLoadPending = false
            onFirstPageLoad.invoke()
        }
        // Requests that are not for the main frame are ignored here, as are null errors.
        if (request?.isForMainFrame == true && error != null) {
            onError.invoke(WebViewError.ResourceError(error, request.url))
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        if (firstLoadPending) {
            firstLoadPending = false
            onFirstPageLoad.invoke()
        }
        if (request?.isForMainFrame == true && response != null) {
            // Only the status code is forwarded; for example, a main-frame 404 becomes
            // HttpError(404).
            onError.invoke(WebViewError.HttpError(response.statusCode))
        }
        super.onReceivedHttpError(view, request, response)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A true result stops the WebView from loading the URL itself. A null request hands a null
        // URL to the filter.
        return urlFilter.invoke(request?.url) as Boolean
    }
}
