/*
 * Explains the notification permission and then asks Android for POST_NOTIFICATIONS. Each outcome
 * is reported to UserPushRepository as either granted or denied.
 */
package de.talvovio.meincongstar.core.dialog.dialogs

import android.Manifest
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.push.data.UserPushRepository
import obfuscated.Injector
import obfuscated.PermissionHelper

/**
 * Explains why the app wants to post notifications and asks Android for the permission.
 */
class PushNotificationDialog : AlertDashboardDialog(
    R.string.request_push_permission_title,
    R.string.request_push_permission_message,
    R.string.request_push_permission_ok_button,
    R.string.request_push_permission_cancel_button,
) {
    /**
     * If the controller has no activity, this returns without asking and records nothing.
     * Never-ask-again and a positive rationale both count as denied. Only onGranted reports a
     * grant.
     */
    override fun onPositive(navController: NavController) {
        val activity = navController.activity ?: return
        val repository = Injector.instance.get<UserPushRepository>()
        Injector.instance.get<PermissionHelper>().request(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            activity,
            onGranted = { repository.onPushPermissionGranted() },
            onNeverAskAgain = { repository.onPushPermissionDenied() },
            onPositiveRationale = { repository.onPushPermissionDenied() },
        )
    }

    override fun onNegative(navController: NavController) {
        // Declining in this dialog records a denial without showing the system permission prompt.
        Injector.instance.get<UserPushRepository>().onPushPermissionDenied()
    }
}
