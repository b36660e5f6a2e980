/*
 * Hosts the postbox detail view in a compose view and reacts to one-shot actions from its view
 * model: Close navigates back, ShowToast shows a long toast and Idle does nothing. Each time the
 * screen is shown it refreshes the data and sends a tracking view event.
 */
package de.talvovio.meincongstar.features.postbox.detail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

class PostBoxDetailScreen(arguments: Bundle) : BaseScreen(arguments = arguments) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private val viewModel by viewModels<PostBoxDetailViewModel>()

    override fun onShow() {
        viewModel.refreshData()
        tracking.trackViewEvent(listOf("postbox", "ansicht-detail"))
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // The observer is registered before the compose view is built and is bound to the view
        // lifecycle.
        viewModel.nextAction.observe(viewLifecycleOwner, ::handleNextAction)
        return composeView {
            PostBoxDetailView(viewModel = viewModel)
        }
    }

    private fun handleNextAction(nextAction: PostBoxDetailViewModel.NextAction) {
        when (nextAction) {
            PostBoxDetailViewModel.NextAction.Close -> navigateBack()
            PostBoxDetailViewModel.NextAction.Idle -> Unit
            is PostBoxDetailViewModel.NextAction.ShowToast -> {
                // A null message falls back to the generic attachment error text.
                val message = nextAction.message ?: getString(R.string.postbox_attachment_error)
                talvovioToast.show(
                    requireContext(),
                    message,
                    Toast.LENGTH_LONG,
                )
            }
        }
        // Resetting to Idle after handling keeps the same action from being handled again when
        // observation resumes.
        viewModel.nextAction.value = PostBoxDetailViewModel.NextAction.Idle
    }
}
