/*
 * Small SMS overview tile for the dashboard: it describes itself with an id, sort priority and
 * localized category title, renders SmsView and supplies its view model.
 */
package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.consumption.balance.SmsView

class SmsOverviewTile(resources: Resources) : DashboardComponent {

    /**
     * Built once per tile, so the category title is read from resources when the tile is
     * constructed.
     */
    val categoryDescription = ComponentDescription(
        id = "smsSmall",
        sortOrderPriority = 2.999,
        category = CategoryTitle(resources.getString(R.string.dashboard_component_category_sms))
    )

    override val description: ComponentDescription get() = categoryDescription

    @Composable
    override fun Content(display: CardDisplay) {
        SmsView(display, "overview small")
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel {
        // The provider can return an instance it already holds, so setDefaultState runs on every
        // call, including on that reused model.
        return viewModelProvider[SmsConsumptionViewModel::class].apply {
            setDefaultState()
        }
    }
}
