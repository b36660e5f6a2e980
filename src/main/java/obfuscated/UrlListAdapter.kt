package obfuscated

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.talvovio.meincongstar.features.helpandservice.UrlItem
import urlitems.UrlItemAdapter

/**
 * One row per url item, showing its title; a tap reports the item to the listener.
 */
class UrlListAdapter(private val listener: UrlItemAdapter.Listener) : RecyclerView.Adapter<UrlListAdapter.Holder>() {

    var urlItems: List<UrlItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val padding = parent.resources.getDimensionPixelSize(de.talvovio.meincongstar.R.dimen.activity_horizontal_margin)
        return Holder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = urlItems[position]
        holder.view.setText(item.titleRes)
        holder.view.setOnClickListener { listener.selectUrlItem(item) }
    }

    override fun getItemCount(): Int = urlItems.size
}
