package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R

class SmsOverviewTile(resources: Resources) : DescriptorInterface {

    /**
     * Built once at construction, so the category name uses the resources as they were then.
     */
    val categoryDescription = CategoryDescription(
        name = "smsSmall",
        priority = 2.999,
        categoryName = PlainText(resources.getString(R.string.dashboard_component_category_sms))
    )

    override fun getDescription(): CategoryDescription = categoryDescription

    @Composable
    override fun Content(consumptionModel: ConsumptionCardModel) {
        ConsumptionCards.ConsumptionSmsCard(consumptionModel, "overview small")
    }

    override fun createViewModel(viewModelProvider: ConditionFactory): ViewModelInterface {
        // Every call resets the returned view model to its default state.
        return viewModelProvider.create(SmsCategoryViewModel::class).apply {
            setDefaultState()
        }
    }
}
