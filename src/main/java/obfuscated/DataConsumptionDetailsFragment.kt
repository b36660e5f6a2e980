/*
 * Shows an SMS consumption detail screen built on AbstractScreen with the given arguments. Its
 * title comes from a string resource, Content binds SmsDetailView to a model from viewModels, and
 * onHide sends a view tracking event.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.features.consumption.balance.SmsConsumptionDetailViewModel
import de.talvovio.meincongstar.features.consumption.balance.SmsDetailView

@AnnotationD
internal class DataConsumptionDetailsFragment(
    arguments: Bundle
) : AbstractScreen(arguments) {

    override fun onHide() {
        // Tracking fires when the screen is hidden and uses a two-part view path.
        tracking.trackViewEvent(listOf("uebersicht", "sms-details"))
    }

    override val title: String
        get() = getStringRes(R.string.data_consumption_details)

    @Composable
    override fun Content() {
        val model by viewModels<SmsConsumptionDetailViewModel>()
        // The sms detail is bound to the sms consumption detail view model.
        SmsDetailView(model)
    }
}
