// Stand-in for the HtmlCompat library (com.pixplicity.htmlcompat), which is not served here.
// Only the members the app calls; the parsing is done by the framework's android.text.Html.
package com.pixplicity.htmlcompat

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import org.xml.sax.Attributes

object HtmlCompat {

    /** Resolves an image source; the framework parser gives no tag attributes, so they are null. */
    interface ImageGetter {
        fun getDrawable(source: String, attributes: Attributes?): Drawable?
    }

    @JvmStatic
    fun fromHtml(context: Context, source: String, flags: Int, imageGetter: ImageGetter?): Spanned =
        Html.fromHtml(source, flags, imageGetter?.let { getter -> Html.ImageGetter { getter.getDrawable(it, null) } }, null)
}
