package de.talvovio.meincongstar.shared.util.html

import android.content.res.Resources
import android.text.Html
import android.text.Spanned

/** [source] (a string resource's HTML: bold, links, line breaks) as styled text. */
@Suppress("UNUSED_PARAMETER")
fun formatHtml(source: String, resources: Resources): Spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
