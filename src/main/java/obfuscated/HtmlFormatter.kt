package obfuscated

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Turns HTML into styled text, with the given HtmlCompat flags.
 */
object HtmlFormatter {
    fun format(flags: Int, context: Context, html: String): Spanned = HtmlCompat.fromHtml(html, flags)
}
