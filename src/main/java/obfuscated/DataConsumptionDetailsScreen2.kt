package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

class DataConsumptionDetailsScreen2(bundle: Bundle?, flag: Boolean, options: Int) : AbstractScreen(bundle, flag, options) {

    /**
     * Leaving this screen reports only the two content groups listed below, with no further
     * tracking data.
     */
    override fun onHide() {
        AnalyticsTracker.sendContentGroupsOnly(trackingContext(), listOf("uebersicht", "telefonie-details"))
    }

    @Composable
    override fun Content() {
        // The hosting screen comes from the composition, not from this instance.
        val screen = LocalScreen.current
        // The view model is resolved through the screen taken from the composition; reading value
        // yields the instance this content renders.
        DataConsumptionDetailsContent(
            screen.lazyViewModel(DataConsumptionDetailsViewModel::class, null, DataConsumptionParametersFactory).value
        )
    }

    @Composable
    override fun Toolbar() {
        AppTopBar(title = stringResource(R.string.data_consumption_details))
    }
}
