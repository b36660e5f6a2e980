package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R

class DataConsumptionComponent(
    resources: Resources,
) : DescriptorInterface {

    /**
     * The title text is resolved from resources once, at construction.
     */
    override val description: CategoryDescription = CategoryDescription(
        id = "dataConsumptionSmall",
        size = 3.1,
        stacked = false,
        1,
        description = InfoText(resources.getString(R.string.dashboard_component_category_data_consumption))
    )

    @Composable
    override fun Content(model: ConsumptionCardModel) = DataConsumptionSection(model, "overview small")

    /**
     * The view model is fetched from the given provider by class, not created here.
     */
    override fun createViewModel(viewModelProvider: ConditionFactory): ViewModelInterface =
        viewModelProvider.get(DataConsumptionViewModel::class)
}
