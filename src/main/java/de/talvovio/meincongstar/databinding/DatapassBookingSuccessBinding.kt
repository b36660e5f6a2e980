/*
 * Wraps the inflated data pass success screen and wires it by hand. The three views are found when
 * the binding is built. Setting viewModel copies its title and message resources into the texts
 * once, and setting screen makes the button call navigateBack.
 */
package de.talvovio.meincongstar.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.bookdatapasses.DataPassBookSuccessViewModel
import de.talvovio.meincongstar.features.bookdatapasses.DataPassBookingSuccessScreen

/**
 * The views of the data pass success screen (layout datapass_booking_success): the view model's
 * title and message; the button leaves the screen.
 */
class DatapassBookingSuccessBinding private constructor(val root: View) {
    /**
     * requireViewById throws if an id is missing, so a layout without one of these views fails as
     * soon as it is inflated, not later.
     */
    val title: TextView = root.requireViewById(R.id.datapass_booking_success_title)
    val message: TextView = root.requireViewById(R.id.datapass_booking_success_message)
    val actionButton: Button = root.requireViewById(R.id.datapass_booking_success_button)

    var lifecycleOwner: LifecycleOwner? = null

    var screen: DataPassBookingSuccessScreen? = null
        set(value) {
            field = value
            // The listener captures this value, so setting a null screen leaves a button that does
            // nothing when tapped.
            actionButton.setOnClickListener { value?.navigateBack() }
        }

    var viewModel: DataPassBookSuccessViewModel? = null
        set(value) {
            field = value
            // Texts are set only at this assignment, so later changes in the view model are not
            // shown; a null view model keeps the previous texts.
            value?.let {
                title.setText(it.titleRes)
                message.setText(it.messageRes)
            }
        }

    companion object {
        fun inflate(inflater: LayoutInflater) =
            DatapassBookingSuccessBinding(inflater.inflate(R.layout.datapass_booking_success, null, false))
    }
}
