/*
 * A dashboard card for the small telephony overview. It describes itself with a fixed id, a sort
 * priority and a localized category title. It renders TelephonyView tagged "overview small" and
 * takes its TelephonyConsumptionViewModel from the given provider.
 */
package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.consumption.balance.TelephonyConsumptionViewModel
import de.talvovio.meincongstar.features.consumption.balance.TelephonyView

class TelephonyOverviewWidget(resources: Resources) :
    DashboardComponent {
    /**
     * The category title is resolved once, at construction, from the resources passed in, so it
     * does not follow later changes to the resources.
     */
    override val description = ComponentDescription(
            id = "telephonySmall",
            sortOrderPriority = 3.0,
            category = CategoryTitle(resources.getString(R.string.dashboard_component_category_telephony)),
        )


    @Composable
    override fun Content(display: CardDisplay) =
        TelephonyView(display, "overview small")


    /**
     * Loading starts as soon as the view model is taken from the provider.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel =
        viewModelProvider[TelephonyConsumptionViewModel::class].also {
            it.load()
        }
}
