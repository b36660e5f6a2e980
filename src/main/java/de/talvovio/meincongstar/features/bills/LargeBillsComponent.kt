/*
 * Describes the large bills dashboard card. It has span 2 and sort priority 1.9, next to the small
 * card's 2.0. It leaves displayedByDefault at its default, while the small card sets it to false.
 * It draws the same BillsCard and uses the same view model class as the small card.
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

class LargeBillsComponent(resources: Resources) : DashboardComponent {

    override val description = ComponentDescription(
        id = "billsLarge",
        sortOrderPriority = 1.9,
        span = 2,
        category = CategoryTitle(resources.getString(R.string.dashboard_component_category_bills))
    )

    @Composable
    override fun Content(display: CardDisplay) {
        BillsCard(display)
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel {
        // Indexing a ViewModelProvider by class returns the view model that provider already
        // holds, or creates one. Both bills cards ask for BillsCardViewModel, so they share one
        // instance when they share a provider.
        return viewModelProvider[BillsCardViewModel::class]
    }
}
