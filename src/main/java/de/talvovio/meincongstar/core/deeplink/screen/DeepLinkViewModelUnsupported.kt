/*
 * When a deep link can't be handled, checks in the view model scope for an app update and either
 * shows an error or starts the update. An error appears when a required version is given but no
 * update exists, when no update is available, or when the available version code is below the one
 * derived from requiredAppVersion; otherwise performAppUpdate gets the link.
 */
package de.talvovio.meincongstar.core.deeplink.screen

import android.net.Uri
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.core.ui.dialogs.update.AppUpdateHelper
import de.talvovio.meincongstar.core.util.FlowHelpers
import obfuscated.Logger

internal fun DeepLinkViewModel.handleUnsupportedDeepLink(
    activity: MainActivity,
    requiredAppVersion: String?,
    deepLink: Uri,
) {
    Logger.info("App can't handle deep link, looking for app updates...")
    FlowHelpers.launchSafely(viewModelScope) {
        val updateState = appUpdateHelper.checkForUpdate()
        // Loading is cleared once the check finishes, before any error or update step.
        activity.loadingState().isLoading = false
        val updateImpossible =
            requiredAppVersion != null && updateState == AppUpdateHelper.UpdateResult.Unavailable
        if (updateImpossible) {
            showError(R.string.deep_link_app_could_not_be_updated_error)
            return@launchSafely
        }
        if (updateState !is AppUpdateHelper.UpdateResult.Available) {
            showError(R.string.deep_link_unknown_error_message)
            return@launchSafely
        }
        // The earlier return on non-Available results lets the compiler smart-cast updateState,
        // giving access to info.
        val availableUpdateInfo = updateState
        val availableVersionCode = availableUpdateInfo.info.versionCode
        val requiredVersionCode = if (requiredAppVersion == null) {
            // We can't determine the required version code
            0
        } else {
            val versionParts = requiredAppVersion.split(".")
            try {
                // Only major.minor.patch versions are supported
                if (versionParts.size == 3) {
                    val major = versionParts[0].toInt()
                    val minor = versionParts[1].toInt()
                    val patch = versionParts[2].toInt()
                    // For example, "2.5.3" gives 2*100000000 + 5*1000000 + 3*10000 = 205030000.
                    val sum = major * 100000000 + minor * 1000000 + patch * 10000
                    sum
                } else {
                    // Unsupported versioning scheme, so the required version code can't be determined
                    0
                }
            } catch (e: Exception) {
                Logger.error(
                    e,
                    "Could not parse version name '$requiredAppVersion'"
                )
                // The required version code can't be determined
                0
            }
        }
        // A required code of 0 lets any non-negative version code through, so missing or
        // unparsable versions proceed to the update.
        val updateRequired = availableVersionCode < requiredVersionCode
        if (updateRequired) {
            Logger.warn(
                "App can't be updated to minimum required version."
            )
            showError(R.string.deep_link_app_could_not_be_updated_error)
            return@launchSafely
        }
        performAppUpdate(
            deepLink, activity, availableUpdateInfo
        )
    }
}
