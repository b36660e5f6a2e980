package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@ApiMarker
class DataConsumptionDetailsScreen(
    args: Bundle?, bottomBarVisibility: Boolean, additionalBottomBarHeight: Int
) : AbstractScreen(args, bottomBarVisibility, additionalBottomBarHeight) {

    /**
     * Each time the screen is hidden, only the content groups are sent, in this list order.
     */
    override fun onHide() {
        AnalyticsTracker.sendContentGroupsOnly(trackingData, listOf("uebersicht", "daten-details"))
    }

    @Composable
    override fun Content() {
        // The app bar holds only the title; the body comes from InnerScreenContent.
        TopAppBar(title = stringResource(R.string.data_consumption_details))
    }

    @Composable
    override fun InnerScreenContent()
    {
        DataConsumptionDetailsContent()
    }

}
