package obfuscated

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Turns HTML into styled text, with the given HtmlCompat flags; footnotes into HTML.
 */
object HtmlFormatter {
    fun format(flags: Int, context: Context, html: String): Spanned = HtmlCompat.fromHtml(html, flags)

    /** The footnotes' texts, one paragraph each; with [withTitles] each led by its title in bold. */
    fun format(items: List<FootnoteItem>, withTitles: Boolean): String = items.joinToString("") {
        "<p>" + (if (withTitles && it.title != null) "<b>${it.title}</b><br/>" else "") + it.text.orEmpty() + "</p>"
    }
}
