package de.talvovio.meincongstar.core.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import javax.inject.Inject
import obfuscated.ExternalLink
import obfuscated.OrderInfo
import timber.log.Timber

/**
 * Opens links the backend hands out in a custom tab: the link's url, else the fallback's first
 * url; nothing when neither has one.
 */
class LinkHandler @Inject constructor() {

    suspend fun launchLinkInCustomTab(link: OrderInfo?, context: Context, fallback: ExternalLink?) {
        val url = link?.url?.takeIf { it.isNotEmpty() } ?: fallback?.urls?.firstOrNull() ?: return
        val intent = CustomTabsIntent.Builder().setShowTitle(true).build().intent.apply {
            data = Uri.parse(url)
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            Timber.w(exception, "No browser for %s", url)
        }
    }
}
