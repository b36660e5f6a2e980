/*
 * Callback that, when invoked, passes the stored activity to onActivityResumed on each registry
 * listener that is an ActivityLifecycleListener.
 */
package obfuscated

import android.app.Activity
import kotlin.jvm.internal.Lambda

internal class ActivityResumeDispatcher(
    private val owner: ListenerRegistry,
    private val activity: Activity,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        owner.listeners.forEach { if (it is ActivityLifecycleListener) it.onActivityResumed(activity) }
    }
}
