package obfuscated

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider

/**
 * One card the dashboard can show: how it is described (id, span, order, category), its content
 * for a given display, and the view model that feeds it. Features contribute their cards as a
 * Set<DashboardComponent> from their modules.
 */
interface DashboardComponent {
    val description: ComponentDescription

    @Composable
    fun Content(display: CardDisplay)

    /**
     * The card's view model, taken from the dashboard entry's store so the card and the dashboard
     * share it; the dashboard refreshes it with the other cards.
     */
    fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel
}
