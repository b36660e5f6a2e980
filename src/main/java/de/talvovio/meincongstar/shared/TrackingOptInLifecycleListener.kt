/*
 * On every activity resume, sends the user to OptInActivity while SystemDataStore reports the
 * opt-in as not done, unless the resumed activity is the opt-in, privacy or deep-link screen.
 */
package de.talvovio.meincongstar.shared

import android.app.Activity
import android.content.Intent
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.features.helpandservice.privacy.OptInActivity
import de.talvovio.meincongstar.features.helpandservice.privacy.PrivacyActivity
import de.talvovio.injection.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton

@ApplicationScope
@Singleton
open class TrackingOptInLifecycleListener @Inject constructor(
    private val systemDataStore: SystemDataStore
) : ActivityLifecycleListener.DefaultActivityLifecycleListener(), ActivityLifecycleListener {

    override fun onActivityResumed(activity: Activity) {
        val isNotOptedIn = !systemDataStore.isOptInDone()
        // Exempting OptInActivity stops its own resume from starting it again.
        val isAllowedActivity = (activity is OptInActivity) ||
            (activity is PrivacyActivity) ||
            (activity is DeepLinkActivity)

        if (isNotOptedIn && !isAllowedActivity) {
            val intent = Intent(activity, OptInActivity::class.java).apply {
                // REORDER_TO_FRONT brings an OptInActivity already in the task to the front
                // instead of stacking a second instance.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            activity.startActivity(intent)
        }
    }

}
