package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R

class SmsCategoryDescriptor(
    resources: Resources
) : DescriptorInterface {

    /**
     * The category label is read from resources once, when the descriptor is constructed.
     */
    override val description = CategoryDescription(
        identifier = "smsLarge",
        span = 3.8,
        false,
        2,
        provider = StaticText(resources.getString(R.string.dashboard_component_category_sms))
    )

    @Composable
    override fun Render(modifier: ComposableParams) {
        // Always renders the overview with the fixed "overview large" key.
        CategoryOverview.Content(modifier, "overview large")
    }

    /**
     * load is called on the obtained view model before it is returned.
     */
    override fun createViewModel(viewModelProvider: ConditionFactory): ViewModelInterface =
        viewModelProvider.get(SmsCategoryViewModel::class).apply { load() }

}
