/*
 * Binds an activity and its monitor into an ActivityHost, using the supplied store providers when
 * given and a new DefaultStoreProvider for each one passed as null.
 */
package obfuscated

import android.app.Activity

@Keep2
class ActivityLifecycleHolder(
    val activity: Activity,
    override val activityMonitor: ActivityMonitor,
    explicitPrimary: StoreProvider?,
    explicitSecondary: StoreProvider?,
    val isEnabled: Boolean
) : ActivityHost {

    override val callbacks = HostCallback(1, this)
    override val primaryStore: PrimaryStore = explicitPrimary ?: DefaultStoreProvider(6)
    override val secondaryStore: SecondaryStore = explicitSecondary ?: DefaultStoreProvider(7)

    /**
     * Returns a new HostAction bound to this holder on every call.
     */
    override fun newHandler(): HostAction {
        return HostAction(1, this)
    }
}
