package obfuscated

import android.app.Activity

/**
 * Passes each activity resume and pause on to the web view held by the given ConnectionState, and
 * does nothing while that view is null.
 */
class WebViewLifecycleCallbacks constructor(
    val showVerificationPage: ConnectionState,
) : ActivityLifecycleAdapter() {
    override fun onActivityResumed(activity: Activity) {
        showVerificationPage.webView?.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        showVerificationPage.webView?.onPause()
    }
}
