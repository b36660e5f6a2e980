/*
 * Shows one message-board entry as a row with a title, a subtitle and an optional teaser image,
 * and opens the entry's detail screen on tap. Injection in the initializer supplies the tracker.
 * onFinishInflate looks up the child views and installs the click listener. bind then stores the
 * message and fills the views. A tap reaches openDetail, which logs the title and a shortened link
 * target, then starts the detail activity with the message as an extra.
 */
package de.talvovio.meincongstar.features.messageboard

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.ContextUtils
import de.talvovio.meincongstar.shared.util.ViewClickListener
import obfuscated.ImageLoader.Companion.load as loadImage
import javax.inject.Inject

class MessageBoardItemView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var viewAndEventTracking: Tracking

    init {
        // Fills the @Inject fields while the view is constructed, so the tracker is set before any
        // tap can reach openDetail.
        ContextUtils.inject(this)
    }

    lateinit var ivIconLeft: ImageView
    lateinit var ivIconRight: ImageView
    lateinit var tvTitle: TextView
    lateinit var tvSubTitle: TextView

    private var message: Message? = null

    /**
     * Picks the image view from the teaser alignment and falls back to the right view when no
     * alignment is given.
     */
    private fun bindImage() {
        var imageView = ivIconRight
        message?.teaserImageUrl?.let { teaserImageUrl ->
            val imageHeight =
                resources.getDimensionPixelOffset(R.dimen.message_board_item_view_img_height)

            message?.teaserImageAlignment?.let { teaserImageAlignment ->
                imageView = when (teaserImageAlignment) {
                    MessageBoardData.ImageAlignment.LEFT -> ivIconLeft
                    MessageBoardData.ImageAlignment.RIGHT -> ivIconRight
                }
            }

            // Requests the image with the height of the item view
            loadImage(this, "$teaserImageUrl?h=$imageHeight", imageView)
        }
        // Runs even without a teaser URL, so the right view is then shown with no image loaded.
        imageView.visibility = View.VISIBLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lookups happen after inflation, so calling bind before this point would read unset
        // lateinit views and throw.
        ivIconLeft = findViewById<ImageView>(R.id.message_board_item_image_left)!!
        ivIconRight = findViewById<ImageView>(R.id.message_board_item_image_right)!!
        tvTitle = findViewById<TextView>(R.id.message_board_item_title)!!
        tvSubTitle = findViewById<TextView>(R.id.message_board_item_subtitle)!!
        setOnClickListener(ViewClickListener(::onImageClick))
    }

    private fun onImageClick(view: View) {
        openDetail()
    }

    /** The ButterKnife binding's name for a tap on the item: opens the detail. */
    fun onMessageClicked() = openDetail()

    fun bind(data: Message) {
        message = data

        tvTitle.text = data.title
        tvSubTitle.text = data.subTitle

        bindImage()
    }

    fun openDetail() {
        val intent = Intent(context, MessageBoardDetailActivity::class.java).apply {
            putExtra("MESSAGE_EXTRA_DATA", message)
        }

        // Stays empty when there is no message, no action, or an action of another type.
        var targetBeforeAction = ""
        message?.action?.let {
            when (it) {
                is TextAction -> {
                    // Keeps only the first 100 characters, so a 250-character URL is logged as its
                    // first 100.
                    targetBeforeAction = it.getUrl().take(100)
                }
                is BkeAction -> {
                    targetBeforeAction = it.findDeepLink()?.take(100) ?: ""
                }
            }
        }
        // A null message or title is logged as the text "null".
        viewAndEventTracking.trackEvent(
            "messageboard",
            TrackingEventType.Action,
            "Messageboard Inhalt anzeigen",
            mapOf(
                "creative" to "${message?.title}",
                "ziel" to targetBeforeAction
            )
        )

        context.startActivity(intent)
    }

}
