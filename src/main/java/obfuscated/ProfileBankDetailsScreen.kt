/*
 * Screen backed by ChangeBankAccountViewModel. When hidden, it starts collecting the view model's
 * SEPA-accepted state, reloading and updating through two callbacks, and sends two analytics
 * content groups. Body and header come from shared composables.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.ui.AbstractScreen

@GeneratedMarker
class ProfileBankDetailsScreen(arguments: Bundle) : AbstractScreen(arguments, false) {
    private val viewModel: ChangeBankAccountViewModel by createViewModel(
        ViewModelParametersProvider.instance
    )

    /**
     * The launcher is started in viewModelScope, so the collection is tied to the view model's
     * lifetime rather than to this screen's visibility.
     */
    override fun onHide() {
        val screenViewModel = viewModel

        val sepaAcceptedLauncher = FlowLaunchers.collecting(
            screenViewModel.sepaAcceptedState,
            OnResumeBankAccountLoader(screenViewModel)
        )
        sepaAcceptedLauncher.onUpdate = OnBankAccountUpdate(screenViewModel)
        sepaAcceptedLauncher.start(screenViewModel.viewModelScope, false)

        AnalyticsTracker.sendContentGroupsOnly(
            screenViewModel.tracking,
            listOf(
                "profil",
                "bankverbindung-aendern"
            )
        )

    }

    @Composable
    override fun Content() = bankDetailsContent()

    @Composable
    override fun HeaderContent() = bankDetailsHeader()
}
