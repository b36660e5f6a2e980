package de.talvovio.meincongstar.shared.util

import android.widget.TextView
import de.talvovio.meincongstar.shared.ui.customviews.CustomFontProvider

/**
 * Styles a title text view of a custom view with the app's bold typeface.
 */
object TextViewStyler {

    @JvmStatic
    fun applyStyle(textView: TextView) {
        textView.typeface = CustomFontProvider().getBoldTypeface(textView.context)
    }
}
