package obfuscated

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span that opens [url] and uses the given color for the span if specified.
 *
 * @param color The color to apply to text for the span. This should be a standard color int, e.g.
 *              from [android.graphics.Color]. If `null` is passed, the original color from the
 *              [TextPaint] is used.
 * @param underlined A [Boolean] indicating whether the text should be underlined. A `null` value
 *                   means no underline.
 * @param url The address opened when the span is clicked.
 */
internal class LinkSpan(
    val color: Int?,
    val underlined: Boolean?,
    val url: String,
) : ClickableSpan() {
    override fun onClick(view: View) {
        // The url is parsed unchecked; an unresolvable scheme reaches startActivity as is.
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starts from the view's context, which may not be an Activity.
        try {
            view.context.startActivity(i, null)
        } catch (e: ActivityNotFoundException) {
            // No installed app handles this link; the click does nothing.
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Run first so the explicit color and underline settings win over the defaults.
        super.updateDrawState(ds)
        // A null underlined is treated as false, so the base underline is always overridden.
        ds.isUnderlineText = underlined ?: false
        // A null color keeps the paint color set by the superclass call.
        ds.color = color ?: ds.color
    }
}
