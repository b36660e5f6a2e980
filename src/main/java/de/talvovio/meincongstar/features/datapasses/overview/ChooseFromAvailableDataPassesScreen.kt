/*
 * Shows the screen listing available data passes and turns the view model's toast requests into
 * long toasts. The view model is asked to refresh the passes each time the view is created.
 */
package de.talvovio.meincongstar.features.datapasses.overview

import android.os.Bundle
import android.view.View
import android.widget.Toast
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.features.datapasses.overview.ChooseFromAvailableDataPassesViewModel.ViewAction
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

/**
 * This screen provides a list with available data-passes.
 */
class ChooseFromAvailableDataPassesScreen(arguments: Bundle) : BaseScreen(arguments) {
    val viewModel by viewModels<ChooseFromAvailableDataPassesViewModel>()

    @Inject
    lateinit var talvovioToast: TalvovioToast

    override fun onCreateView(savedInstanceOfBundle: Bundle?): View {
        viewModel.viewActions.observe(viewLifecycleOwner) { nextViewAction ->
            if (nextViewAction is ViewAction.ShowToast) {
                // The action is set back to Reset before the toast shows, so that a later observer
                // (for example after the view is recreated) gets Reset instead of the same
                // ShowToast again.
                viewModel.viewActions.value = ViewAction.Reset
                talvovioToast.show(requireContext(), getString(nextViewAction.message), Toast.LENGTH_LONG)
            }
        }

        viewModel.updateAvailableDataPasses()

        return createComposeView {
            ChooseDataPassesRoute()
        }
    }

}
