/*
 * Card for consumption errors: the constructor inflates consumption_error_view into this layout
 * and keeps its title and description TextViews, which the setters fill. Vertical orientation is
 * set when the view itself is inflated from XML.
 */
package de.talvovio.meincongstar.features.consumption

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import de.talvovio.meincongstar.R

class ConsumptionErrorView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val title: TextView
    val description: TextView

    fun setTitle(title: String?) {
        this@ConsumptionErrorView.title.text = title
    }

    fun setDescription(description: String?) {
        this.description.text = description
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        orientation = VERTICAL
    }

    init {
        val rootView = inflate(getContext(), R.layout.consumption_error_view, this)
        // The !! makes construction fail at once if the layout lacks either id.
        title = rootView.findViewById<TextView>(R.id.consumption_error_title)!!
        description = rootView.findViewById<TextView>(R.id.consumption_error_description)!!
    }
}
