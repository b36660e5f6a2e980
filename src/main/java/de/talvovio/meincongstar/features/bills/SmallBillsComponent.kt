/*
 * Describes the small bills dashboard card: id "billsSmall", span 1, priority 2.0, and hidden by
 * default. Its Content and createViewModel are the same as the large card's. The two cards differ
 * only in their description.
 */
package de.talvovio.meincongstar.features.bills

import android.content.res.Resources
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.features.bills.card.BillsCard
import de.talvovio.meincongstar.features.bills.card.BillsCardViewModel
import obfuscated.CardDisplay
import obfuscated.ComponentDescription
import obfuscated.CategoryTitle
import obfuscated.ComponentViewModel
import obfuscated.DashboardComponent

class SmallBillsComponent(resources: Resources) : DashboardComponent {

    /**
     * The category title reads the same string resource as the large card's, so both cards fall
     * under one category.
     */
    override val description = ComponentDescription(
        id = "billsSmall",
        sortOrderPriority = 2.0,
        displayedByDefault = false,
        span = 1,
        category = CategoryTitle(resources.getString(R.string.dashboard_component_category_bills))
    )

    @Composable
    override fun Content(display: CardDisplay) {
        BillsCard(display)
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel {
        return viewModelProvider[BillsCardViewModel::class]
    }
}
