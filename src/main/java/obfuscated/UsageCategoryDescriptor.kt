package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionView
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionViewModel

/**
 * The large data consumption card ("dataConsumptionLarge", two columns wide), the counterpart of
 * DataConsumptionComponent's small one; both share the data consumption view model. (Written here:
 * InitializerProvider names it, the tree has no class of this name; the order between the small
 * cards and the large SMS/telephony ones is taken from its neighbours.)
 */
class UsageCategoryDescriptor(resources: Resources) : DashboardComponent {

    override val description: ComponentDescription = ComponentDescription(
        id = "dataConsumptionLarge",
        sortOrderPriority = 3.7,
        displayedByDefault = true,
        span = 2,
        category = CategoryTitle(resources.getString(R.string.dashboard_component_category_data_consumption))
    )

    @Composable
    override fun Content(display: CardDisplay) = DataConsumptionView(display, "overview large")

    override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel =
        viewModelProvider[DataConsumptionViewModel::class]
}
