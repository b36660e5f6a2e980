package obfuscated

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import de.talvovio.injection.Provides
import de.talvovio.meincongstar.features.linklistcard.LinkListCardView
import de.talvovio.meincongstar.features.linklistcard.LinkListCardViewModel

/**
 * The link list card's module: contributes the card to the dashboard's Set<DashboardComponent>
 * (the card is shown while the selected contract has links; see LinkListCardViewModel).
 */
class LinkListComponent {

    @Provides
    fun createComponents(): Set<DashboardComponent> = setOf(LinkListCard())

    class LinkListCard : DashboardComponent {
        override val description = ComponentDescription(
            id = "linkList",
            sortOrderPriority = 1000.0,
        )

        @Composable
        override fun Content(display: CardDisplay) {
            LinkListCardView(display)
        }

        override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel =
            viewModelProvider[LinkListCardViewModel::class]
    }
}
