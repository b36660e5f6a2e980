/*
 * Turns a URL string into a view intent and starts it, reporting a missing handler app through the
 * toaster instead of throwing. buildUrlIntent sends deep-link URLs to DeepLinkActivity. Other URLs
 * get a Custom Tabs intent when a provider is installed, or a plain ACTION_VIEW intent otherwise.
 * buildTitledIntent and buildCustomTabIntent both go through launchUrl, which builds, starts and
 * returns the intent. openInBrowser and openUrl skip that routing and fire a plain ACTION_VIEW
 * intent.
 */
package de.talvovio.meincongstar.shared.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.shared.network.MarsService
import timber.log.Timber

open class ExternalUrlsImpl(
    private val toaster: TalvovioToast,
    private val marsService: MarsService
) : ExternalUrls {
    /**
     * Builds the custom tabs intent, with a nice
     * toolbar color, custom animations, and the
     * 'show title' tab set.
     */
    private fun createCustomTabIntent(context: Context, uri: Uri): Intent {

        // The toolbar takes the app's primary color; tabs slide in from the right on open and back
        // on exit, the exit pair coming from the platform's anim resources.
        val customTabsIntent = CustomTabsIntent.Builder()
            .setToolbarColor(
                ContextCompat.getColor(context, R.color.primary)
            )
            .setShowTitle(true)
            .setStartAnimations(
                context,
                R.anim.slide_in_right, R.anim.slide_out_left
            )
            .setExitAnimations(
                context,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right
            ).build()

        // Only the underlying Intent is returned, so the caller starts it like any other intent
        // rather than through CustomTabsIntent's own launch helper.
        return customTabsIntent.intent. apply {
            data = uri
        }
    }

    override fun buildTitledIntent(context: Context, url: String, title: String): Intent =
        launchUrl(
            context,
            url,
            title,
            false
        )

    /**
     * Same route as buildTitledIntent, but with withCustomTabs set, so an Activity context starts
     * it for a result.
     */
    override fun buildCustomTabIntent(context: Context, url: String, title: String?): Intent =
        launchUrl(context, url, title, true)


    /**
     * True when getPackageName finds an installed package that offers a Custom Tabs service.
     */
    private fun canUseCustomTabs(context: Context): Boolean =
        CustomTabsClient.getPackageName(context, null) != null


    private fun launchUrl(
        activity: Context,
        url: String,
        title: String?,
        withCustomTabs: Boolean
    ): Intent {
        // The intent is built outside the try, so only starting it can lead to the toast.
        val intent = buildUrlIntent(activity, url, title)
        try {
            if (withCustomTabs) {
                // startActivityForResult exists only on Activity, so any other Context logs an
                // error and uses plain startActivity.
                if (activity is Activity) {
                    // Request code of the custom tab result
                    activity.startActivityForResult(intent, 5)
                } else {
                    Timber.e("To open a custom tab for result you need to pass in an Activity!")
                    // Fallback
                    activity.startActivity(intent)
                }
            } else {
                activity.startActivity(intent)
            }
        } catch (ex: ActivityNotFoundException) {
            // Only ActivityNotFoundException is handled: the user sees a long
            // browser-not-installed toast, and the intent is still returned.
            toaster.showError(
                activity,
                activity.getString(R.string.browser_not_installed), Toast.LENGTH_LONG
            )
        }
        return intent
    }

    /**
     * Builds the intent corresponding to the given URL.
     */
    override fun buildUrlIntent(context: Context, url: String, title: String?): Intent {
        val uri = Uri.parse(url)
        return if (isDeepLinkHost(uri) || isDeepLinkPath(uri)) {
            Intent(Intent.ACTION_VIEW, uri, context, DeepLinkActivity::class.java)
        } else {
            if (canUseCustomTabs(context)) {
                val customUri = Uri.parse(url)
                createCustomTabIntent(context, customUri)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            }
        }
    }

    private fun isDeepLinkHost(uri: Uri): Boolean =
        uri.host == "links.example" || uri.host == "applinks.example"

    private fun isDeepLinkPath(uri: Uri): Boolean =
        "/deeplink-app" == uri.path

    /**
     * Basic url opener. Use when you want no custom tab.
     */
    override fun openInBrowser(activity: Context, url: String, title: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            toaster.showError(
                activity,
                title ?: activity.getString(R.string.browser_not_installed),
                Toast.LENGTH_LONG
            )
        }

    }

    /**
     * Opens the url in the browser.
     */
    override fun openUrl(context: Context, url: String) {
        // A null title makes a failure show the standard browser-not-installed message.
        openInBrowser(context, url, null)
    }

}
