/*
 * Describes the large SMS dashboard component: its description with a localized category title,
 * the composable content shown in a card, and the view model it uses, which is loaded as it is
 * handed out.
 */
package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.consumption.balance.SmsView

class SmsCategoryDescriptor(
    resources: Resources
) : DashboardComponent {

    /**
     * The unnamed false and 2 are positional arguments placed between the named ones, so their
     * order must stay fixed.
     */
    override val description = ComponentDescription(
        id = "smsLarge",
        sortOrderPriority = 3.8,
        false,
        2,
        category = CategoryTitle(resources.getString(R.string.dashboard_component_category_sms))
    )

    @Composable
    override fun Content(display: CardDisplay) {
        SmsView(display, "overview large")
    }

    /**
     * The provider returns an existing SmsConsumptionViewModel when one is stored, yet load runs
     * on every call here.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel =
        viewModelProvider[SmsConsumptionViewModel::class].apply { load() }

}
