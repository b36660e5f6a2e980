package de.talvovio.meincongstar.shared.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/** Formatted string resources whose markup is applied. */
object StyledText {
    @JvmStatic
    fun formatHtml(context: Context, @StringRes text: Int, vararg args: Any?): Spannable =
        SpannableString(HtmlCompat.fromHtml(context.getString(text, *args), HtmlCompat.FROM_HTML_MODE_LEGACY))
}
