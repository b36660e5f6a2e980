/*
 * Shows a fixed array of strings as a list with one TextView row per item, and uses each item's
 * position as its id.
 */
package obfuscated

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * A dialog list of plain text rows.
 */
class StringArrayAdapter(private val items: Array<String>) : BaseAdapter() {
    override fun getCount(): Int = items.size
    override fun getItem(position: Int): String = items[position]
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only when it is a TextView. Otherwise a new row is built, with
        // activity_horizontal_margin as padding on all four sides.
        val view = convertView as? TextView ?: TextView(parent.context).apply {
            val padding = parent.resources.getDimensionPixelSize(de.talvovio.meincongstar.R.dimen.activity_horizontal_margin)
            setPadding(padding, padding, padding, padding)
        }
        view.text = items[position]
        return view
    }
}
