/*
 * Registers the large prepaid balance card on the dashboard. It describes itself with a fixed id,
 * sort priority 5.0 and a category title read from a string resource. It renders
 * PrepaidBalanceView for the given display and gets its view model from the supplied provider.
 */
package obfuscated

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.consumption.balance.PrepaidBalanceView
import de.talvovio.meincongstar.features.consumption.balance.PrepaidBalanceViewModel

class PrepaidBalanceCategory(
    resources: Resources
): DashboardComponent {

    override val description = ComponentDescription(
        id = "prepaidBalanceLarge",
        sortOrderPriority = 5.0,
        category = CategoryTitle(
            resources.getString(R.string.dashboard_component_category_prepaid_balance)
        )
    )

    @Composable
    override fun Content(display: CardDisplay) {
        PrepaidBalanceView(display)
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel {
        // The provider returns the existing PrepaidBalanceViewModel for its owner, or creates one.
        return viewModelProvider[PrepaidBalanceViewModel::class]
    }
}
