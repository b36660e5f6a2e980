/*
 * Draws a speech-bubble layout that holds an inflated text view and button on a rounded rectangle
 * in a theme-set colour, with an optional triangular pointer above it at a caller-set x position.
 * Styled attributes supply the text, colour, pointer height and pointer width. The pointer height
 * is added to the top padding, so the children sit below the pointer band. Tapping the button
 * opens a confirmation dialog, and confirming it tracks the event and opens the link set through
 * setButtonLink.
 */
package de.talvovio.meincongstar.features.options.mixer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import de.talvovio.meincongstar.core.tracking.Tracking

import databinding.InfoBubbleTextBinding

import de.talvovio.meincongstar.R.styleable as PriceContainerStyleable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.ViewInjector
import de.talvovio.meincongstar.shared.util.ExternalUrls

import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog as AppDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder as AppDialogBuilder

import javax.inject.Inject

class InfoBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * ViewInjector.inject in init must fill this before any confirmed click reaches
     * openExternalLink, or the lateinit access throws.
     */
    @Inject
    lateinit var tracking: Tracking

    @Inject
    var externalUrls: ExternalUrls? = null

    private var buttonLink: String? = null
    var navigateToWebsiteDialog: AppDialog? = null
    var infoText: String? = ""
    private var location: Point? = null
    private val fillPaint = Paint()
    private val tailPath = Path()
    var mBackgroundColor: Int = 0
    private var topOffset: Float = 0f
    private var tailWidth: Float = 0f
    val text: TextView
    val button: Button
    /**
     * Starts empty because the view is not measured during init. onSizeChanged gives it the real
     * size and keeps its top at topOffset, so the pointer band stays clear.
     */
    private val bounds: RectF

    init {
        ViewInjector.inject(this)

        val binding = DataBindingUtil.inflate<InfoBubbleTextBinding>(LayoutInflater.from(context), R.layout.info_bubble_text, this, true)
        text = binding.infoTextOptional
        button = binding.infoButton
        button.setOnClickListener(this::onButtonClicked)

        // Values are read by index from the InfoBubble styleable. The colour falls back to white
        // and both dimensions to 0, and with those defaults no pointer band or pointer shows.
        val a = context.theme.obtainStyledAttributes(attrs, PriceContainerStyleable.InfoBubble, defStyleAttr, 0)
        infoText = a.getString(2)
        mBackgroundColor = a.getColor(0, Color.WHITE)
        topOffset = a.getDimension(3, 0f)
        tailWidth = a.getDimension(4, 0f)
        a.recycle()

        fillPaint.style = Paint.Style.FILL
        fillPaint.color = mBackgroundColor
        bounds = RectF(0f, topOffset, measuredWidth.toFloat(), measuredHeight.toFloat())
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        // leave room above the bubble for the pointer
        setPadding(paddingLeft, paddingTop + topOffset.toInt(), paddingRight, paddingBottom)
    }

    private fun onButtonClicked(v: View) {
        showNavigateToWebsiteDialog()
    }

    private fun onNavigateConfirmed() {
        openExternalLink()
    }

    private fun openExternalLink() {
        // Nothing is tracked or opened when no link was set. If externalUrls was not injected, the
        // event is still tracked but no URL opens.
        buttonLink?.let {
            tracking.trackEvent("navigation", TrackingEventType.Action, "Linkverweis: Zur Website", mapOf(
                "typ" to "interner Webverweis",
                // tracked target skips the first character and is capped at 100 characters
                "ziel" to it.take(100).drop(1)
            ))
            externalUrls?.openUrl(context, it)
        }
    }

    fun showNavigateToWebsiteDialog() {
        // The dialog is built once and reused, and the isShowing check stops repeated taps from
        // showing it again while it is open.
        if (navigateToWebsiteDialog == null) {
            navigateToWebsiteDialog = AppDialogBuilder.createOpenLinkDialog(context, { onNavigateConfirmed() }, null).create()
        }

        if (navigateToWebsiteDialog?.isShowing == false) {
            navigateToWebsiteDialog?.show()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRoundRect(bounds, 20f, 20f, fillPaint)

        // triangular pointer from the top edge down to the bubble at the given x position
        location?.let {
            tailPath.reset()
            // The apex sits on the top edge at x and the base on the bubble's top. For example,
            // x=100, tailWidth=20 and topOffset=12 give (100,0), (110,12) and (90,12).
            tailPath.moveTo(it.x.toFloat(), 0f)
            tailPath.lineTo(it.x.toFloat() + tailWidth / 2, topOffset)
            tailPath.lineTo(it.x - tailWidth / 2, topOffset)
            tailPath.lineTo(it.x.toFloat(), 0f)
            tailPath.close()
            canvas.drawPath(tailPath, fillPaint)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        text.text = infoText
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, topOffset, w.toFloat(), h.toFloat())
    }

    fun setButtonLink(link: String?) {
        buttonLink = link
        // A null link hides the button entirely, taking no space.
        button.visibility = if (link == null) View.GONE else View.VISIBLE
    }

    fun setButtonText(newButtonText: String?) {
        button.text = newButtonText
    }

    fun setInfoText(newInfoText: CharSequence?) {
        // A null argument keeps the current text.
        newInfoText?.let { text.setText(it, TextView.BufferType.SPANNABLE) }
    }

    fun setLocation(location: Point?) {
        this.location = location
        // Redraws so the pointer moves, and a null location removes the pointer on the next draw.
        invalidate()
    }

    companion object
}
