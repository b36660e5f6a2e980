/*
 * Screen for telephony consumption details. Content obtains its view model and renders
 * TelephonyDetailView, and the title comes from a string resource. Hiding the screen sends a
 * tracking view event.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.features.consumption.balance.TelephonyConsumptionDetailViewModel
import de.talvovio.meincongstar.features.consumption.balance.TelephonyDetailView

class TelephonyConsumptionDetailsScreen(bundle: Bundle) : AbstractScreen(bundle) {

    override fun onHide() {
        // Both path segments are sent together as one list each time the screen is hidden.
        tracking.trackViewEvent(listOf("uebersicht", "telefonie-details"))
    }

    override val title: String
        get() = getStringRes(R.string.data_consumption_details)

    @Composable
    override fun Content() {
        // The view model belongs to this screen's back stack entry.
        val model by viewModels<TelephonyConsumptionDetailViewModel>()
        TelephonyDetailView(model)
    }
}
