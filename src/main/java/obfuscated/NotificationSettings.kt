package obfuscated

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system's notification settings of the app.
 */
object NotificationSettings {
    fun openSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        )
    }
}
