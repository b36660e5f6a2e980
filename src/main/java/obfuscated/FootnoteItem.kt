package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One footnote of a product: its title and its (HTML) text. */
@Parcelize
data class FootnoteItem(val title: String?, val text: String?) : Parcelable

/** Footnotes as the full-screen dialog's HTML content. */
object HtmlFormatter {
    /** The footnotes' texts, one paragraph each; with [withTitles] each led by its title in bold. */
    fun format(items: List<FootnoteItem>, withTitles: Boolean): String = items.joinToString("") {
        "<p>" + (if (withTitles && it.title != null) "<b>${it.title}</b><br/>" else "") + it.text.orEmpty() + "</p>"
    }
}
