/*
 * Screen for options management. It shows a top bar titled from a string resource and renders
 * OptionsScreen with an OptionsViewModel. onHide sends the tracking content groups. It then starts
 * a request for the view model's options in the view model's coroutine scope. OptionsRequestBlock
 * handles the result, and OptionsErrorBlock handles failures.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

class OptionsManagementFragment(arguments: Bundle) : AbstractScreen(arguments) {
    val viewModel = lazyViewModel(OptionsViewModel::class, null, OptionsViewModelParameters)

    @Composable
    override fun Content() {
        TopBarWithTitleRes(R.string.options_title_action_bar)
    }

    @Composable
    override fun renderContent() {
        OptionsScreen(viewModel.value)
    }

    override fun onHide() {
        val optionsViewModel = viewModel.value
        AnalyticsTracker.sendContentGroupsOnly(
            optionsViewModel.tracking,
            listOf("vertrag", "optionen", "Optionsmanagement")
        )
        // Loads the options in the view model's scope; failures go to the error block
        val request = RequestRunner.request(optionsViewModel.options, OptionsRequestBlock(optionsViewModel, null))
        request.errorHandler = OptionsErrorBlock(optionsViewModel, null)
        request.launch(optionsViewModel.viewModelScope, false)
    }
}
