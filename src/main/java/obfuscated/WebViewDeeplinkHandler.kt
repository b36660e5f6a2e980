package obfuscated

import android.net.Uri
import android.os.Bundle

/**
 * Opens the full screen web view on the dashboard stack for a "WEB_VIEW" deep link
 * (openwebview?target=URL): the link's target becomes the web view's url.
 */
class WebViewDeeplinkHandler : PathDeepLinkHandler("full_screen_web_screen", "dashboard") {

    override suspend fun extractQueryParams(uri: Uri, bundle: Bundle) {
        bundle.putString("argument_web_view_url", uri.getQueryParameter("target"))
    }
}
