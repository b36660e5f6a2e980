package de.talvovio.meincongstar.shared.util

import android.content.Context
import android.content.Intent

/**
 * Empty companion object, so extension functions can hang off ExternalUrls.Companion.
 */
interface ExternalUrls {
    companion object

    fun buildTitledIntent(context: Context, url: String, title: String): Intent

    fun openUrl(context: Context, url: String)

    fun buildCustomTabIntent(context: Context, url: String, title: String?): Intent

    fun openInBrowser(context: Context, url: String, title: String?)

    fun buildUrlIntent(context: Context, url: String, title: String?): Intent

    /** Opens [url] under [title]; the older screens' names for [buildTitledIntent]. */
    fun open(context: Context, url: String, title: String) { buildTitledIntent(context, url, title) }

    fun openUrl(context: Context, url: String, title: String?) { buildTitledIntent(context, url, title.orEmpty()) }

    /** The older contract link view model's name for [buildTitledIntent] (which opens the page). */
    fun createLinkIntent(context: Context, url: String, title: String): Intent = buildTitledIntent(context, url, title)
}

/** Opens [url] titled [title] ([ExternalUrls.buildTitledIntent] starts it); [trackingData] is the caller's event for it. */
@Suppress("UNUSED_PARAMETER")
fun ExternalUrls.openInWebView(context: Context, url: String, title: String?, trackingData: Any?) {
    buildTitledIntent(context, url, title.orEmpty())
}
