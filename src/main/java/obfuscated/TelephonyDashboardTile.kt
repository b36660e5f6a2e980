package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.R

class TelephonyDashboardTile(resources: Resources) : DescriptorInterface {
    @JvmField
    val description: ComponentDescription

    init {
        val string = resources.getString(R.string.dashboard_component_category_telephony)
        val title = CategoryTitle(string)
        // The title is read from resources once, at construction, and kept in the description.
        description = ComponentDescription("telephonyLarge", 3.9, false, 2, title)
    }

    override fun getDescription(): ComponentDescription = description

    override fun Content(p: ConsumptionCardModel, composer: Composer) {
        composer.startReplaceGroup(341001673)
        TelephonyOverview.Card(p, "overview large", composer, 48)
        composer.endReplaceGroup()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): ViewModelInterface {
        val viewModel = viewModelProvider.get(TelephonyViewModel::class) as TelephonyViewModel
        // refresh runs on every call, before the view model is returned.
        viewModel.refresh()
        return viewModel
    }
}
