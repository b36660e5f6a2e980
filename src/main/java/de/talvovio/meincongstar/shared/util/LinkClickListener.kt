package de.talvovio.meincongstar.shared.util

import android.view.View

/**
 * Handles a tap on a link (a [DefensiveURLSpan]'s or a link-styled button's) instead of the
 * default handling.
 */
fun interface LinkClickListener : View.OnClickListener {
    override fun onClick(view: View)
}
