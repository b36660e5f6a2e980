/*
 * Builds a force-update dialog that cannot be cancelled. It takes its title, message and button
 * label from ForcedUpdateInfo, falling back to string resources for any that are null. The
 * positive button calls launchStoreUrl, which tries an ACTION_VIEW intent first and uses
 * ExternalUrls only when no activity can handle that intent.
 */
package de.talvovio.meincongstar.features.forceupdate

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.shared.util.ExternalUrls

import javax.inject.Inject

class ForceUpdateDialogBuilder @Inject constructor(private val externalUrls: ExternalUrls) {

    private fun launchStoreUrl(context: Context, forcedUpdateInfo: ForcedUpdateInfo) {
        // A custom url in ForcedUpdateInfo replaces the store resource and leaves webUrl null, so
        // if it fails the same url goes to openUrl. With url = null, the store resource is tried
        // first and the web resource is the fallback.
        val playStoreUrl = forcedUpdateInfo.url ?: context.getString(R.string.playstore_url)
        val webUrl = if (forcedUpdateInfo.url == null) {
            context.getString(R.string.force_update_dialog_web_url)
        } else {
            null
        }

        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)))
        } catch (ex: ActivityNotFoundException) {
            // The store cannot be opened: the web page opens instead, if there is one.
            externalUrls.openUrl(context, webUrl ?: playStoreUrl)
        }
    }

    fun createDialog(context: Context, forcedUpdateInfo: ForcedUpdateInfo): TalvovioAlertDialog {
        return TalvovioAlertDialogBuilder(context).apply {
            setTitle(forcedUpdateInfo.title ?: context.getString(R.string.open_link_dialog_title))

            // default update popup message resource
            setMessage(forcedUpdateInfo.message ?: context.getString(2131886720))

            // default update popup confirm button resource
            setPositiveButton(forcedUpdateInfo.buttonLabel ?: context.getString(2131886719)) {
                launchStoreUrl(context, forcedUpdateInfo)
            }
            // With cancel turned off, the button is the only exit the code offers, so an outdated
            // app cannot be dismissed into normal use.
            setCancelable(false)
        }.create()
    }
}
