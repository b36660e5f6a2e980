/*
 * Refreshes the session store each time a non-null activity resumes; pauses and visibility changes
 * do nothing.
 */
package obfuscated

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivityResumeListener2(val sessionStore: SessionStore, val scope: CoroutineScope) : ActivityStateListener {
    override fun onActivityPaused(activity: Activity?) {}

    override fun onActivityResumed(activity: Activity?) {
        if (activity != null) {
            // The update runs in a new coroutine on scope, so the lifecycle callback returns
            // without waiting.
            scope.launch { sessionStore.update(activity) }
        }
    }

    override fun onActivityVisibility(activity: Activity?, isVisible: Boolean) {}

    companion object
}
