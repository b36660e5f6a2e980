package de.talvovio.meincongstar.shared.util

import android.view.View

/** A view's click listener that hands the clicked view to [onClick] (Java and Kotlin callers pass a lambda). */
class ViewClickListener(private val onClick: View.OnClickListener) : View.OnClickListener {
    override fun onClick(view: View) = onClick.onClick(view)
}
