/*
 * Shows one booked option as a row with its name, status text and status icon. bind fills child
 * views found by id, and each `!!` throws if the inflated layout lacks that child.
 */
package de.talvovio.meincongstar.features.options.classic

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.domain.BookedOption

class BookedOptionItemView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    fun bind(bookedOption: BookedOption) {

        findViewById<TextView>(R.id.booked_option_name)!!.text = bookedOption.name
        // The empty second argument fills any format placeholder in the status name.
        findViewById<TextView>(R.id.booked_option_status_name)!!.text =
            context.getString(bookedOption.status.nameResId, "")
        findViewById<ImageView>(R.id.booked_option_status_icon)!!
            .setImageResource(bookedOption.status.iconResId)
    }
}
