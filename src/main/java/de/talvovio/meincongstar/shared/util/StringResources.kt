package de.talvovio.meincongstar.shared.util

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.StringRes

/** String resources as spannable text (the consumption views' formatted values). */
object StringResources {
    fun formatSpannable(resources: Resources, @StringRes resId: Int, vararg formatArgs: Any?): Spannable =
        SpannableString(resources.getString(resId, *formatArgs))
}
