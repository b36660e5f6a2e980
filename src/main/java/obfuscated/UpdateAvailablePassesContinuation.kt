/*
 * Loads the data passes and publishes them to the view model's state, or shows a dialog saying
 * booking is not possible. With passes, it first chooses the screen title. It then handles a pass
 * id taken from saved state: a known id opens checkout with that pass, and an unknown id shows a
 * not-available notice. The lookup reads the state that was just set, so publishing must come
 * before it.
 */
package obfuscated

import android.os.Bundle
import de.talvovio.meincongstar.R

internal suspend fun ChooseFromAvailableDataPassesViewModel.updateAvailableDataPasses() {
    val datapasses = dataPassRepository.loadDatapasses()
    if (datapasses.isNotEmpty()) {
        this.datapassesState.value = datapasses

        // The generic title is used only when no pass has type SPEED_ON. A single SPEED_ON entry
        // switches to the speed-on title.
        val speedOnMissing = datapasses.find { it.type == "SPEED_ON" } == null
        availableDatapassesTitle.value = when (speedOnMissing) {
            true -> R.string.book_datapass_available_datapasses_title
            false -> R.string.book_datapass_title_speedon
        }

        // a pass id may have been handed over as navigation argument
        val deeplinkDpId = savedStateHandle.remove<String>("passid")
        if (deeplinkDpId != null) {
            // check whether the requested id really exists
            val matchingDpId = this.datapassesState.value.find { it.id == deeplinkDpId }

            if (matchingDpId == null) {
                notificationHandler.show(R.string.datapass_not_available_error_message, null)
            } else {
                val dpBundle = Bundle().apply { putParcelable("extra data pass", matchingDpId) }

                navController.navigateToPath(
                    path = "data_pass_checkout",
                    screenArguments = dpBundle
                )
            }
        }
    } else {
        // An empty result counts as booking not possible, and the dialog's only button navigates
        // back.
        this.errorState.value = DialogState(
            title = R.string.datapass_booking_not_possible_dialog_title,
            message = R.string.datapass_booking_not_possible_dialog_message,
            positiveButton = DialogButton(
                textRes = R.string.dialog_positive,
                action = NavigationAction.NavigateBack
            )
        )
    }
}
