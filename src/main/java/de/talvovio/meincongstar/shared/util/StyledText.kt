package de.talvovio.meincongstar.shared.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.StringRes
import de.talvovio.meincongstar.shared.util.html.formatHtml

/** Formatted string resources whose markup is applied (by the app's html.formatHtml). */
object StyledText {
    @JvmStatic
    fun formatHtml(context: Context, @StringRes text: Int, vararg args: Any?): Spannable =
        SpannableString(formatHtml(context.getString(text, *args), context.resources))
}
