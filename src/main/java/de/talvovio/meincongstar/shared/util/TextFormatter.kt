package de.talvovio.meincongstar.shared.util

import android.content.Context
import androidx.core.text.HtmlCompat

/** Formats a text for display: its HTML markup (bold, links, line breaks) becomes styled text. */
object TextFormatter {
    @JvmStatic
    fun format(context: Context, text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
