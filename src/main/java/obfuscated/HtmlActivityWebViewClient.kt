/*
 * Web view client for an HtmlActivity. It uses activity.A as shared state between two callbacks.
 * onReceivedError records an error code in activity.A, but only for the URL the activity was
 * launched with, and onPageFinished then branches on it. With no error, the page fades in and the
 * progress bar fades out. Codes -6, -8 and -1 lead to activity.w(20000). Any other code is cleared
 * and the view loads empty HTML. Button payloads are parsed from their button_info entry and
 * passed to activity.x, and then the activity finishes.
 */
package obfuscated

import android.webkit.WebView
import android.widget.ProgressBar
import com.urbanairship.UALog
import com.urbanairship.iam.adapter.html.HtmlActivity

class HtmlActivityWebViewClient(
    jsonObject: JsonObject,
    val activity: HtmlActivity,
    val progressBar: ProgressBar?,
    config: ClientConfig
) : MessageWebViewClient(config, jsonObject) {

    override fun handleButtonInfo(payload: FieldValue) {
        try {
            payload.asMap().get("button_info")?.let { json: FieldValue ->
                val buttonInfo: PromInfo = PromInfo.fromJson(json)
                activity.x?.display(buttonInfo)
            }
        } catch (e: ParseException) {
            UALog.e(e) { "Unable to parse button info" }
        }
        // Runs whether the button info was absent, parsed, or failed to parse.
        activity.finish()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        when (activity.A) {
            null -> {
                // Page loaded without a recorded error
                view?.animate()
                    ?.alpha(1f)
                    ?.setDuration(200)
                progressBar?.let { bar ->
                    bar.animate()
                        ?.alpha(0f)
                        ?.setDuration(200)
                        ?.setListener(HideOnEndListener(bar))
                }
            }
            -6, -8, -1 -> {
                // Connection, timeout or unknown error
                activity.w(20000)
            }
            else -> {
                // The error is cleared before the empty load, so a later onPageFinished sees null
                // and takes the fade-in branch.
                activity.A = null
                view?.loadData("", "text/html", null as String?)
            }
        }
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        // Failures of other URLs the page loads are only logged by nothing here and leave
        // activity.A untouched.
        if (failingUrl == activity.getIntent().getDataString()) {
            UALog.e { "Error loading $failingUrl ($errorCode): $description" }

            activity.A = errorCode
        }
    }
}
