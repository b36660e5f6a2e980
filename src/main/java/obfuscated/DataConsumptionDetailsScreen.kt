/*
 * Defines the data consumption details screen. Its app bar title is read from a string resource
 * and its body is DataConsumptionDetailView. Each time the screen is hidden, it sends a view event
 * with a fixed two-part path through tracking.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionDetailView

@ApiMarker
class DataConsumptionDetailsScreen(
    args: Bundle
) : AbstractScreen(args) {

    override fun onHide() {
        tracking.trackViewEvent(listOf("uebersicht", "daten-details"))
    }

    // The app bar holds only the title; the body comes from DataConsumptionDetailView.
    override val title: String
        get() = getStringRes(R.string.data_consumption_details)

    @Composable
    override fun Content() {
        DataConsumptionDetailView()
    }

}
