/*
 * Passes every activity-resumed lifecycle callback, with its activity, to the handler's onResumed.
 */
package obfuscated

import android.app.Activity

class ActivityResumeListener(
    val handler: FlowCollectorScope,
) : ActivityLifecycleAdapter() {
    override fun onActivityResumed(activity: Activity) {
        handler.onResumed(activity)
    }
}
