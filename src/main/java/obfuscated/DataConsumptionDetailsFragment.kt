package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@AnnotationD
@SingletonAnnotation
internal class DataConsumptionDetailsFragment(
    arguments: Bundle?,
    isTopScreen: Boolean,
    showActionBar: Int
) : AbstractScreen(arguments, isTopScreen, showActionBar) {

    /**
     * On hide, only these two content groups are sent to the tracker.
     */
    override fun onHide() {
        sendContentGroupsOnly(
            tracker(),
            listOf("uebersicht", "sms-details")
        )
    }

    @Composable
    override fun BodyContent() {
        val model = viewModel<ConsumptionOverviewViewModel>()
        // The sms card is bound to the consumption overview view model.
        SmsCardBinder.bindSmsCard(model)
    }

    @Composable
    override fun Content() {
        // The app bar gets only a title, with no actions passed.
        TopAppBar(
            title = stringResource(
                R.string.data_consumption_details
            ),
        )
    }
}
