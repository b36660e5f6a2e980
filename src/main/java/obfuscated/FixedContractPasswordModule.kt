package obfuscated

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import de.talvovio.injection.Provides
import de.talvovio.meincongstar.features.fixedcontractpassword.FixedContractPasswordCardViewModel
import de.talvovio.meincongstar.features.fixedcontractpassword.FixedContractPasswordView

/**
 * The fixed contract password's module (FixedContractPasswordInitializer registers it): contributes
 * the fixed contract password card to the dashboard's Set<DashboardComponent>, at the top, as the
 * card asks the user to act (it shows while the selected contract has the password enabled).
 */
class FixedContractPasswordModule {

    @Provides
    fun createComponents(): Set<DashboardComponent> = setOf(FixedContractPasswordCard())

    class FixedContractPasswordCard : DashboardComponent {
        override val description = ComponentDescription(
            id = "fixedContractPassword",
            sortOrderPriority = 0.5,
        )

        @Composable
        override fun Content(display: CardDisplay) {
            FixedContractPasswordView()
        }

        override fun createViewModel(viewModelProvider: ViewModelProvider): ComponentViewModel =
            viewModelProvider[FixedContractPasswordCardViewModel::class]
    }
}
