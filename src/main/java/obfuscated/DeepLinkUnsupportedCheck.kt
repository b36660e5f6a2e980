package obfuscated

import android.net.Uri
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.MainActivity

/**
 * Looks up the available app update for a deep link that could not be handled and shows the matching error message.
 *
 * @param activity            The [MainActivity] the deep link was opened in.
 * @param requiredAppVersion  The app version the deep link requires, written as "major.minor.patch".
 * @param deepLink            The deep link that could not be handled.
 */
internal suspend fun DeepLinkViewModel.checkUnsupportedDeepLink(
    activity: MainActivity,
    requiredAppVersion: String?,
    deepLink: Uri
) {
    // The flag is cleared only after the update check returns, so it stays set for the whole
    // suspended check.
    val updateResult = appUpdateHelper.checkForAppUpdate()

    activity.mainViewModel.isInDeepLinkingProgress = false

    // A missing required version never counts as a failed update, so a null version falls through
    // to the generic message.
    val appCouldNotBeUpdated = requiredAppVersion != null
            && updateResult == AppUpdateHelper.DeepLinkResult.UpdateFailed

    if (appCouldNotBeUpdated) {
        showErrorMessage(R.string.deep_link_app_could_not_be_updated_error)
    } else if (updateResult !is AppUpdateHelper.DeepLinkResult.Success) {
        showErrorMessage(R.string.deep_link_unknown_error_message)
    } else {
        val availableAppVersionCode = updateResult.info.versionCode
        // Example: "2.5.1" gives 2*100_000_000 + 5*1_000_000 + 1*10_000 = 205_010_000; anything
        // other than three numeric parts gives 0.
        val requiredAppVersionCode = requiredAppVersion?.let {
            try {
                val splitVersionName = requiredAppVersion.split(".")
                if (splitVersionName.size == 3) {
                    splitVersionName[0].toInt() * 100_000_000 + splitVersionName[1].toInt() * 1_000_000 + splitVersionName[2].toInt() * 10_000
                } else 0
            } catch (e: Exception) {
                ErrorLogger.error(e, "Could not parse version name '$requiredAppVersion'")
                0
            }
        } ?: 0


        // A required code of 0 never exceeds the available code, so unparsable versions go on to
        // the update.
        if (availableAppVersionCode < requiredAppVersionCode) {
            // The available update does not reach the minimum app version required by this deep link.

            ErrorLogger.warning("App can't be updated to minimum required version.")
            showErrorMessage(R.string.deep_link_app_could_not_be_updated_error)
        } else {
            updateApp(
                deepLink,
                activity,
                updateResult,
            )
        }
    }
}
