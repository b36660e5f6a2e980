/*
 * Describes a large telephony dashboard tile. Its description holds a category title read from
 * string resources, its content renders the telephony view in "overview large" mode, and its view
 * model comes from the given provider.
 */
package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.consumption.balance.TelephonyConsumptionViewModel
import de.talvovio.meincongstar.features.consumption.balance.TelephonyView

class TelephonyDashboardTile(resources: Resources) : DashboardComponent {
    override val description: ComponentDescription

    init {
        val string = resources.getString(R.string.dashboard_component_category_telephony)
        val title = CategoryTitle(string)
        description = ComponentDescription("telephonyLarge", 3.9, false, 2, title)
    }

    @Composable
    override fun Content(display: CardDisplay) {
        TelephonyView(display, "overview large")
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel {
        val viewModel = viewModelProvider[TelephonyConsumptionViewModel::class]
        // refresh runs every time a view model is requested, even when the provider returns an
        // instance it already holds.
        viewModel.refresh()
        return viewModel
    }
}
