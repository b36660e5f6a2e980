/*
 * Chooses the title and message resources for the booking-success screen from the DataPass stored
 * in saved state under "extra data pass". A SpeedOn pass gets the SpeedOn texts.
 */
package de.talvovio.meincongstar.features.bookdatapasses

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.domain.DataPass

class DataPassBookSuccessViewModel @ViewModelInject constructor(
    savedStateHandle: SavedStateHandle
) :
    ViewModel() {

    /**
     * If the key is missing, this is null, and both texts fall back to the regular data-pass
     * wording.
     */
    private val dataPass: DataPass? = savedStateHandle.get<DataPass>("extra data pass")

    val titleRes = if (dataPass?.isSpeedOn() == true) {
        R.string.datapass_checkout_datapass_booked_success_title_speedon
    } else {
        R.string.datapass_checkout_datapass_booked_success_title
    }

    val messageRes = if (dataPass?.isSpeedOn() == true) {
        R.string.datapass_checkout_datapass_booked_success_message_speedon
    } else {
        R.string.datapass_checkout_datapass_booked_success_message
    }
}
