/*
 * Registers a data-consumption dashboard card whose description gives its id, a sort priority of
 * 3.1, hidden by default, and a category title read from resources once, at construction. The card
 * draws DataConsumptionView with the given display and a fixed label, and its view model is
 * fetched from the caller's ViewModelProvider.
 */
package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionView
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionViewModel

class DataConsumptionComponent(
    resources: Resources,
) : DashboardComponent {

    override val description: ComponentDescription = ComponentDescription(
        id = "dataConsumptionSmall",
        sortOrderPriority = 3.1,
        displayedByDefault = false,
        1,
        category = CategoryTitle(resources.getString(R.string.dashboard_component_category_data_consumption))
    )

    @Composable
    override fun Content(display: CardDisplay) = DataConsumptionView(display, "overview small")

    override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel =
        viewModelProvider[DataConsumptionViewModel::class]
}
