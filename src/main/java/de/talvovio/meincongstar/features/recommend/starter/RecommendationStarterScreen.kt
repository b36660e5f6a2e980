/*
 * Runs the recommendation entry check every time the screen resumes and turns its outcome into a
 * single UI reaction. onResume starts the view model's contract load under a progress counter, and
 * the loading dialog shown in onCreateView watches that same counter. The load result arrives as a
 * RecommendationUiState, which the observer handles: an error shows a toast and closes the screen,
 * and success navigates to the recommendation route. After handling any state, the observer resets
 * it to Idle.
 */
package de.talvovio.meincongstar.features.recommend.starter

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.navigate
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.core.util.WebTokenGenerator
import de.talvovio.meincongstar.core.util.asBroadcast
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.features.recommend.starter.RecommendationStarterViewModel.RecommendationUiState
import javax.inject.Inject
import obfuscated.AppToast
import obfuscated.EmptyOverlayBinding

class RecommendationStarterScreen(arguments: Bundle) : BaseScreen(arguments) {

    val viewModel: RecommendationStarterViewModel by viewModels()

    @Inject
    lateinit var talvovioToast: AppToast

    @Inject
    lateinit var webTokenGenerator: WebTokenGenerator

    override fun onCreateView(savedInstanceState: Bundle?): View? {
        val binding = EmptyOverlayBinding.inflate(layoutInflater, null)
        binding.lifecycleOwner = viewLifecycleOwner

        // The dialog is bound to viewModel.loadingCounter, which onResume hands to
        // createActionWithProgress, so it tracks the contract load; cancellable = true lets the
        // user dismiss it.
        DialogHelper.show(
            mainActivity(),
            viewModel.loadingCounter,
            dialogHost().executeAction,
            cancellable = true,
        )

        viewModel.uiState.asBroadcast(viewLifecycleOwner) { uiState ->
            when (uiState) {
                RecommendationUiState.Idle -> Unit
                is RecommendationUiState.ShowError -> {
                    talvovioToast.show(
                        act = mainActivity(),
                        message = getString(uiState.messageRes),
                        duration = Toast.LENGTH_LONG,
                    )
                    // The screen inflates only an empty overlay, so after an error there is
                    // nothing to show and it closes once the toast is posted.
                    closeScreen()
                }

                RecommendationUiState.Navigate -> {
                    // The route is relative to this screen's own destination.
                    navController().navigate("../recommendation")
                }
            }
            // Consume the event so it is handled only once
            viewModel.uiState.value = RecommendationUiState.Idle
        }

        return binding.root
    }

    override fun onResume() {
        // Because this runs in onResume, the eligibility check repeats whenever the user comes
        // back to this screen.
        val action = createActionWithProgress(viewModel.loadingCounter) {
            viewModel.onResumeLoad()
        }
        action.onError = {
            viewModel.onResumeError(it)
        }
        // Launched in the view model's scope rather than the view's, so the load belongs to the
        // view model.
        action.launch(viewModel.viewModelScope, false)
    }
}
