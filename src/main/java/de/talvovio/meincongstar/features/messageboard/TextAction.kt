/*
 * Holds the link for a message-board entry. When performed, it sends the link to the app's main
 * screen, to its deep-link screen, or to the browser. update replaces the link from a JSON object,
 * and the action is dismissible only while the link is non-empty.
 */
package de.talvovio.meincongstar.features.messageboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.gson.JsonObject
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.shared.util.ExternalUrls

data class TextAction(private var url: String = "") : MessageBoardAction() {

    fun getUrl(): String {
        return url
    }

    override fun perform(activity: Activity) {
        val uri = Uri.parse(url)
        // Short links are tested first, so a URI that passes both the host check and the path
        // check opens MainActivity.
        if (uri.isShortLink() || uri.isDeepLink()) {
            if (uri.isShortLink()) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        uri,
                        activity,
                        MainActivity::class.java
                    )
                )
            } else {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        uri,
                        activity,
                        DeepLinkActivity::class.java
                    )
                )
            }
        } else {
            // Any URI that passes neither check goes to the browser together with buttonText.
            Injector.get().get<ExternalUrls>().openInBrowser(activity, url, buttonText)
        }
    }

    override fun update(json: JsonObject) {
        url = json["url"].asString
    }

    /**
     * The default empty URL gives false, and any non-empty URL gives true.
     */
    override fun isDismissible() = url.isNotEmpty()

    private fun Uri.isDeepLink() = "/deeplink-talvovio-app" == path

    private fun Uri.isShortLink() =
        host == "links.example" || host == "app-links.example"

    override fun isRequired() = true

    override fun isAvailable() = true
}
