package de.talvovio.meincongstar.shared.util

import android.view.View
import obfuscated.Debouncer

/**
 * Click listener of the older views and adapters: hands a tap on to [listener], dropping a tap that
 * comes within 500 ms of the last one it let through (a double tap runs the action once).
 */
class ViewClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
    private val debouncer = Debouncer()

    override fun onClick(view: View) = debouncer.debounce { listener.onClick(view) }
}
