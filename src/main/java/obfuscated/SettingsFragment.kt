/*
 * Screen that shows a settings top bar and a body driven by a lazily created
 * ContractSelectionViewModel3, which is cast from the holder's value on each use.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen

class SettingsFragment(arguments: Bundle) : AbstractScreen(arguments, false, 6) {
    @JvmField
    val viewModel: androidx.lifecycle.V<*> =
        lazyViewModel(ContractSelectionViewModel3::class, null, SettingsViewModelProvider)

    @Composable
    override fun Content() {
        SettingsTopBar()
    }

    @Composable
    override fun ScreenBody() {
        SettingsScreen(viewModel = viewModel.value as ContractSelectionViewModel3)
    }

    /**
     * When the screen is hidden, the view model's tracker receives only a content-group list with
     * the single entry "Einstellungen".
     */
    override fun onHide() {
        val value = viewModel.value as ContractSelectionViewModel3
        val list = listOf("Einstellungen")
        ContentTracking.sendContentGroupsOnly(value.tracker, list)
    }
}
