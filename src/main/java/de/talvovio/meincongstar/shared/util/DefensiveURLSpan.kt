/*
 * URL span that forwards clicks to a registered listener if one is set, or else opens the URL by
 * ACTION_VIEW intent, logging rather than crashing when no activity handles it. On the hosting
 * activity's destroy, an inner lifecycle observer releases the view and listener.
 */
package de.talvovio.meincongstar.shared.util

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity
import de.talvovio.meincongstar.features.deeplink.DeepLinkHelper
import timber.log.Timber

/**
 * Prevents crashes (because of [ActivityNotFoundException]) when a link
 * can't be opened.
 */
class DefensiveURLSpan(view: TextView?, url: String?) : URLSpan(url) {

    private var clickListener: LinkClickListener? = null

    private var textView: TextView? = null

    init {
        this.textView = view
        // Registers only if the view's context resolves to a fragment activity; otherwise no
        // cleanup happens on destroy.
        textView?.context?.findFragmentActivity()?.lifecycle?.addObserver(LifecycleObserver())
    }

    fun setClickListener(listener: LinkClickListener?) {
        clickListener = listener
    }

    override fun onClick(view: View) {
        val listener = clickListener
        if (listener != null) {
            listener.onClick(view)
            return
        }

        val urlString = url
        val uri = Uri.parse(urlString)
        val context = view.context
        val intent = Intent(Intent.ACTION_VIEW)

        // Matching deep links go to DeepLinkActivity in this app; other URLs carry the package
        // name as the browser application id.
        if (DeepLinkHelper.matches(urlString, context.resources)) {
            intent.component = ComponentName(context, DeepLinkActivity::class.java)
        } else {
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
        }

        intent.data = uri
        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Timber.w(ex, "Activity was not found for intent")
        }
    }

    private inner class LifecycleObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Clearing the text and nulling the fields drops references to the view and listener
            // once the activity is destroyed.
            textView?.text = ""
            textView = null
            setClickListener(null)
            owner.lifecycle.removeObserver(this)
        }
    }
}
