package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R

class TelephonyOverviewWidget(resources: Resources) :
    DescriptorInterface {
    override val description = CategoryDescription(
            categoryId = "telephonySmall",
            priority = 3.0,
            title = DescriptionTitle(resources.getString(R.string.dashboard_component_category_telephony)),
        )


    @Composable
    override fun Content(model: ConsumptionCardModel) =
        ConsumptionCards.ConsumptionTelephonyCard(model,"overview small")


    /**
     * Loading starts as soon as the view model is created; create must return a
     * ConsumptionViewModel or the cast throws.
     */
    override fun createViewModel(viewModelProvider: ConditionFactory): ViewModelInterface =
        (viewModelProvider.create(ConsumptionViewModel::class) as ConsumptionViewModel).also {
            it.load()
        }
}
