/*
 * Supplies one dashboard card. The card draws MessageBoardView and gets its state from a
 * MessageBoardViewModel obtained through the dashboard's ViewModelProvider.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import de.talvovio.injection.Provides
import de.talvovio.meincongstar.features.messageboard.dashboard.MessageBoardView
import de.talvovio.meincongstar.features.messageboard.dashboard.MessageBoardViewModel

/**
 * The message board's module: contributes the message board card (a pager of the contract's
 * messages) to the dashboard's Set<DashboardComponent>.
 */
class MessageBoardComponent {

    @Provides
    fun createComponents(): Set<DashboardComponent> = setOf(MessageBoardCard())

    class MessageBoardCard : DashboardComponent {
        // The id names the card; sortOrderPriority 1.0 is the value the dashboard orders its
        // components by.
        override val description = ComponentDescription(
            id = "messageBoard",
            sortOrderPriority = 1.0,
        )

        // The display argument is not passed on, so the view is drawn the same way for every
        // display.
        @Composable
        override fun Content(display: CardDisplay) {
            MessageBoardView()
        }

        // Indexing the provider returns the owner's existing instance or creates one, so repeated
        // calls share one view model.
        override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel =
            viewModelProvider[MessageBoardViewModel::class]
    }
}
