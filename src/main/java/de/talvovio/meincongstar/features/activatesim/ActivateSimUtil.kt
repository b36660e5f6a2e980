/*
 * Sends the user to the identification app for a pending legitimation, or to its store page when
 * that app cannot be launched. A launch intent for the package name from resources gets the
 * identification URL as its data. Without one, a view intent gets a store URL built from the
 * package name and identification code. Each branch tracks the tap with where the user went, and a
 * failed start shows a long error toast.
 */
package de.talvovio.meincongstar.features.activatesim

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus
import de.talvovio.meincongstar.shared.tracking.TrackedEvents
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackEventWithValue
import de.talvovio.meincongstar.shared.util.TalvovioToast
import timber.log.Timber

fun startPostidentApp(
    context: Context,
    viewAndEventTracking: Tracking,
    talvovioToast: TalvovioToast,
    legitimation: LegitimationStatus.PendingLegitimation?
) {
    // A null legitimation is only logged; nothing is tracked or started.
    if (legitimation == null) {
        Timber.e("Postident App can not be started without data. Legitimation data is null!")
        return
    }

    val packageName = context.getString(R.string.postident_app_package_name)
    val packageManager = context.packageManager

    val startPostidentAppIntent =
        packageManager.getLaunchIntentForPackage(packageName)?.apply {
            data = Uri.parse(legitimation.identificationUrl)
            viewAndEventTracking.trackEventWithValue(
                TrackedEvents.tapStartPostidentApp,
                "forward_to_app"
            )
        } ?: Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(context.getString(R.string.postident_market_url, packageName, legitimation.identificationCode))
            viewAndEventTracking.trackEventWithValue(
                TrackedEvents.tapStartPostidentApp,
                "forward_to_store"
            )
        }

    // Needed because the context may not be an activity, and starting an activity from such a
    // context requires a new task.
    startPostidentAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(startPostidentAppIntent)
    } catch (e: ActivityNotFoundException) {
        talvovioToast.showError(
            context,
            context.getString(R.string.install_postident_app_google_play_not_installed),
            Toast.LENGTH_LONG
        )
        Timber.d(e, "Failed to open POSTIDENT App. Google Play is not installed!")
    }
}
