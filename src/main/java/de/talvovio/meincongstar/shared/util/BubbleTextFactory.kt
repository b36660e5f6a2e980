package de.talvovio.meincongstar.shared.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/**
 * Texts of bubbles and hints: the string [textRes] filled with [args], its markup (bold, links)
 * applied.
 */
object BubbleTextFactory {

    fun create(context: Context, @StringRes textRes: Int, vararg args: Any?): CharSequence =
        HtmlCompat.fromHtml(context.getString(textRes, *args), HtmlCompat.FROM_HTML_MODE_LEGACY)
}
