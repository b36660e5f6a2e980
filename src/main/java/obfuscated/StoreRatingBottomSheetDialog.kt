/*
 * Draws a sheet with two texts and three buttons. Each button's handler first tracks its own event
 * and then closes the sheet with navigateBack. Rating opens the store URL from a string resource
 * through the injected ExternalUrlOpener. Later hands PlayStoreRating back to the
 * DialogRepository. Declining does nothing beyond tracking and closing.
 */
package obfuscated

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.dialog.DialogRepository
import de.talvovio.meincongstar.core.tracking.trackEvent
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButtonStyle
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer

/**
 * The store rating sheet ("store_rating"), shown when the in-app dialog queue's PLAY_STORE_RATING
 * is due: rating opens the app's store page; "later" puts the rating back into the queue, where it
 * waits out its redisplay interval; declining only closes the sheet.
 */
class StoreRatingBottomSheetDialog : BaseScreen(Bundle()) {

    /**
     * The Compose content sits inside the fair theme container, so the buttons get the theme's
     * styles.
     */
    override fun onCreateView(savedInstanceState: Bundle?): View = createComposeView {
        FairThemeContainer {
            // One dimension resource sets both the outer padding and the gap between the texts and
            // the buttons.
            Column(
                Modifier.padding(dimensionResource(R.dimen.default_vertical_margin)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_vertical_margin)),
            ) {
                Text(stringResource(R.string.propose_rating_dialog_title))
                Text(stringResource(R.string.propose_rating_dialog_description))
                // The second argument is the button's test tag. The styles rank the choices:
                // primary for rate, outlined for later, text for decline.
                PrimaryButton(R.string.propose_rating_dialog_positive, "store rating rate") { rate() }
                PrimaryButton(R.string.propose_rating_dialog_neutral, "store rating later", style = PrimaryButtonStyle.OUTLINED) { later() }
                PrimaryButton(R.string.propose_rating_dialog_negative, "store rating no", style = PrimaryButtonStyle.TEXT) { decline() }
            }
        }
    }

    private fun rate() {
        trackEvent("tapStoreRating")
        Injector.get().get<ExternalUrlOpener>().open(activity, activity.getString(R.string.playstore_url), null)
        navigateBack()
    }

    private fun later() {
        trackEvent("tapSkipStoreRating")
        // Only this path gives the rating back to the repository. Declining skips it, so nothing
        // here queues the sheet again.
        Injector.get().get<DialogRepository>().activateRatingDialog(DialogEvent.SharedDialogState.PlayStoreRating)
        navigateBack()
    }

    private fun decline() {
        trackEvent("tapCancelStoreRating")
        // Every handler ends by closing the sheet, so each tap triggers exactly one action.
        navigateBack()
    }
}
