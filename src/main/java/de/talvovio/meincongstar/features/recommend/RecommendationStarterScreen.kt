/*
 * Turns the view model's one-shot events into UI actions: a failure toast, opening a URL in a
 * custom tab, or navigating to the recommendation route. After handling each event it writes Idle
 * back into the shared state flow, so the same event is not handled twice. A progress dialog
 * follows the view model's isLoading flow. Each resume asks the view model to load the contract
 * again, except the first resume after a custom tab was opened, which launchUrlInCustomTab marks
 * with customTabOpened and onScreenResumed clears.
 */
package de.talvovio.meincongstar.features.recommend

import android.os.Bundle
import android.view.View
import databinding.ScreenRecommendationStarterBinding
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.collectFlow
import javax.inject.Inject

class RecommendationStarterScreen(arguments: Bundle) : BaseScreen(arguments) {

    val viewModel: RecommendationStarterViewModel by viewModels()

    @Inject
    lateinit var externalUrls: ExternalUrls

    @Inject
    lateinit var talvovioToast: TalvovioToast

    /**
     * Set only by launchUrlInCustomTab and read and reset by the next onScreenResumed.
     */
    private var customTabOpened = false

    override fun createView(savedInstanceState: Bundle?): View {
        val binding = ScreenRecommendationStarterBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner

        // isLoading is the flow the view model hands to actionWithProgress, so the dialog follows
        // the contract load.
        TalvovioProgressDialog.showProgressBinding(activity, viewModel.isLoading, lifecycle, cancelable = true)

        // state is a StateFlow and replays its current value to a new collector, so an event left
        // unreset would be handled again when collection restarts.
        viewModel.state.collectFlow(viewLifecycleOwner) { uiEvent ->
            when (uiEvent) {
                RecommendationStarterViewModel.UiEvent.Idle -> {
                    // nothing to do
                }
                is RecommendationStarterViewModel.UiEvent.ShowFailureToast -> {
                    // The value 1 is passed to talvovioToast.show as its third argument.
                    talvovioToast.show(activity, getStringById(uiEvent.messageId), 1)
                }
                is RecommendationStarterViewModel.UiEvent.LaunchUrlInCustomTab -> {
                    launchUrlInCustomTab(uiEvent)
                }
                RecommendationStarterViewModel.UiEvent.NavigateToRecommendation -> {
                    navController.navigate("../recommendation")
                }
            }.let {
                // the event has been consumed
                viewModel.state.value = RecommendationStarterViewModel.UiEvent.Idle
            }
        }

        return binding.root
    }

    fun launchUrlInCustomTab(action: RecommendationStarterViewModel.UiEvent.LaunchUrlInCustomTab) {
        closeProgressBinding()
        // Set before the tab opens, because opening it takes this screen out of the foreground and
        // the resume that follows must not reload.
        customTabOpened = true
        externalUrls.openInCustomTab(
            activity,
            action.url,
            action.title
        )
    }

    /**
     * The contract is loaded on resume, except on the return from the custom tab, so the tab is
     * not opened again.
     */
    override fun onScreenResumed() {
        super.onScreenResumed()
        // The flag is cleared here, so only one resume is skipped; every later resume loads the
        // contract again.
        if (customTabOpened) {
            customTabOpened = false
            return
        }
        viewModel.onResume(activity)
    }
}
