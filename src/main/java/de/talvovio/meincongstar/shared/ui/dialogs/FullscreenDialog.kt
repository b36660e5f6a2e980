/*
 * Shows a full-screen activity whose title, HTML body, link color and tracking labels all arrive
 * as intent extras keyed by the companion constants. onCreate inflates the layout, converts the
 * HTML into spans, swaps its bullets for a check-mark drawable and fills the description view.
 * onResume reports a screen view each time the activity comes back to the foreground, but only
 * when a tracked location extra is present. Back and any toolbar menu item just finish the
 * activity.
 */
package de.talvovio.meincongstar.shared.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.HtmlHelper
import databinding.FullscreenDialogBinding
import javax.inject.Inject

class FullscreenDialog : BaseActivity() {

    @Inject
    lateinit var tracking: Tracking

    lateinit var binding: FullscreenDialogBinding

    @ColorInt
    private var linkColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.fullscreen_dialog)

        val title = intent.getStringExtra(EXTRA_TITLE)
        val bullets = HtmlHelper.fromHtml(intent.getStringExtra(EXTRA_CONTENT), this)
        val bulletHtml = applyBulletStyle(this, bullets)
        // Zero, the default when the extra is missing, means the description keeps its own link
        // color (see showDescription).
        linkColor = intent.getIntExtra(EXTRA_LINK_COLOR, 0)

        // showTitle is called only when the title extra is present.
        title?.let { showTitle(binding.toolbarTitle, it) }
        showDescription(bulletHtml)
    }

    override fun onResume() {
        super.onResume()

        val trackingLocation = intent.getStringExtra(EXTRA_TRACKED_LOCATION)
        trackingLocation?.let {
            // A missing content group is sent as an empty string, while a missing location skips
            // tracking entirely.
            val trackingContentGroup = intent.getStringExtra(EXTRA_CONTENT_GROUP) ?: ""
            tracker.trackScreen(trackingContentGroup, trackingLocation)
        }
    }

    /**
     * Replaces the bullets from the HTML conversion with the small check-mark drawable, indented
     * by the bullet indentation dimension in pixels.
     */
    private fun applyBulletStyle(
        context: Context,
        bullets: Spanned
    ): CharSequence = HtmlHelper.replaceBulletsWithResource(context, bullets, R.drawable.ic_check_mark_small_white,
        null, context.resources.getDimensionPixelOffset(R.dimen.default_indentation_after_bullet))

    private fun showDescription(html: CharSequence) {
        binding.fullscreenDialogDescription.also {
            // LinkMovementMethod makes the URL spans respond to taps instead of only rendering as
            // links.
            it.movementMethod = LinkMovementMethod.getInstance()
            if (linkColor != 0) it.setLinkTextColor(linkColor)
            it.setText(html, TextView.BufferType.SPANNABLE)
            // A tap on the view sends a navigation event whose target names the title extra,
            // falling back to the activity title when that extra is absent.
            it.setOnClickListener {
                tracking.trackEvent(
                        "navigation",
                        TrackingEventType.Action,
                        "Linkverweis: Mehr Details",
                        mapOf("typ" to "interner Webverweis", "ziel" to "Details: ${intent.getStringExtra(EXTRA_TITLE) ?: title}")
                )
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the toolbar's home button, closes the screen.
        onBackPressed()
        return true
    }

    /**
     * Returns false: this screen's page tracking is done in onResume instead.
     */
    fun isTrackingEnabled(): Boolean {
        return false
    }

    companion object {
        const val EXTRA_TITLE = "fullscreen dialog title"
        const val EXTRA_CONTENT = "fullscreen dialog content"
        const val EXTRA_LINK_COLOR = "fullscreen dialog link color"
        const val EXTRA_TRACKED_LOCATION = "fullscreen dialog tracked location"
        const val EXTRA_CONTENT_GROUP = "fullscreen dialog tracked content group"
    }
}
