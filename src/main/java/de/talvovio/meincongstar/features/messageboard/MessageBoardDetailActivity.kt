/*
 * Shows one message board entry full screen: title, subtitle, HTML body, an optional detail image
 * and an optional action button. onCreate inflates the layout, reads the Message from the
 * launching intent and fills every view through populateViews. Pressing the button records a
 * tracking event, runs the message's action and closes the screen. The image is requested only
 * after its view has been measured, so that the width can go into the request URL.
 */
package de.talvovio.meincongstar.features.messageboard

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.ButtonStyler
import de.talvovio.meincongstar.shared.util.HtmlHelper
import obfuscated.ImageLoader
import de.talvovio.meincongstar.shared.util.TextFormatter
import de.talvovio.meincongstar.databinding.MessageBoardDetailBinding

class MessageBoardDetailActivity : BaseActivity() {
    lateinit var binding: MessageBoardDetailBinding
    private var message: Message? = null

    /**
     * Parses the HTML, then swaps list bullets for a small check mark drawable, with the
     * configured indentation after each bullet.
     */
    private fun setBodyHtml(bodyHtml: String?) {
        val bodyText: SpannableStringBuilder = HtmlHelper.replaceBulletsWithResource(
            this,
            HtmlHelper.fromHtml(bodyHtml, this@MessageBoardDetailActivity),
            R.drawable.ic_check_mark_small_white,
            null,
            resources.getDimensionPixelOffset(R.dimen.default_indentation_after_bullet)
        )
        binding.messageBoardDetailBody.text = bodyText
    }

    private fun bindButton(message: Message?) {
        if (message == null) {
            return
        }

        // The button is set up only for a dismissible action. A BkeAction is dismissible but not
        // available, so its button is shown without the external-link styling.
        message.action?.let { action ->
            if (action.isDismissible) {
                val button = binding.messageBoardDetailButton
                button.visibility = View.VISIBLE
                button.text = action.buttonText
                button.setOnClickListener { onButtonClick(message, this, action, it) }
                if (action.isAvailable) {
                    ButtonStyler.style(button, R.drawable.ic_external_tintable, R.color.text_color_white)
                }
            }
        }

    }

    private fun onButtonClick(
        message: Message,
        activity: MessageBoardDetailActivity,
        clickedAction: MessageBoardAction,
        view: View
    ) {
        // The link sent to tracking is capped at 100 characters. Actions of other types, and a
        // BkeAction with no mapped link, report an empty string.
        val link = when (val action = message.action) {
            is TextAction -> action.getUrl().take(100)
            is BkeAction -> action.findDeepLink()?.take(100) ?: ""
            else -> ""
        }

        activity.tracker.trackEvent(
            "messageboard",
            TrackingEventType.Action,
            "Messageboard Button Klick",
            mapOf(
                "creative" to message.title.toString(),
                "ziel" to link
            )
        )

        // Tracking runs before the action and finish runs after it, so the detail screen closes
        // once the action has started.
        clickedAction.perform(activity)

        activity.finish()
    }

    private fun bindImage(message: Message?) {
        val imageView = binding.messageBoardDetailImage

        // A missing or blank URL hides the image view instead of loading anything.
        if (!message?.detailImageUrl.isNullOrBlank()) {
            imageView.viewTreeObserver.addOnPreDrawListener(ImagePreDrawListener(imageView, message))
        } else {
            imageView.visibility = View.GONE
        }
    }

    private fun populateViews() {
        // Expects a Message under MESSAGE_EXTRA_DATA. The title is dereferenced with !!, while the
        // other fields accept null.
        binding.messageBoardDetailTitle.text = TextFormatter.format(this, message!!.title ?: "")
        binding.messageBoardDetailSubtitle.text = message?.subTitle
        setBodyHtml(message?.body)
        bindImage(message)
        bindButton(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.message_board_detail)
        setNavigationIcon(binding.messageBoardDetailToolbar, R.drawable.ic_close_purple)

        message = intent.getSerializableExtra(MESSAGE_EXTRA_DATA) as Message?

        populateViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is treated as back navigation.
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreen("Kundenbereich-Übersicht", "Message Details")
    }

    companion object {
        const val MESSAGE_EXTRA_DATA = "MESSAGE_EXTRA_DATA"

        private class ImagePreDrawListener(
            private val view: ImageView,
            private val message: Message?
        ) : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing the listener first means the load happens only once, on the first frame
                // after layout. For example, a view 1080 pixels wide requests the URL with ?w=1080
                // appended.
                view.viewTreeObserver.removeOnPreDrawListener(this)

                // Requests the image scaled to the measured width of the view
                ImageLoader.load(
                    view = view,
                    url = "${message?.detailImageUrl}?w=${view.width}",
                    imageView = view
                )

                // Returning true lets the current frame draw as usual.
                return true
            }
        }
    }
}
