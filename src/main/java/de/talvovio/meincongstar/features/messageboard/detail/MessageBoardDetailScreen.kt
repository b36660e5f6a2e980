/*
 * Shows one message board message in detail. Each time the screen is shown, it asks the view model
 * to load the detail and records a view event. The view observes the view model's action to either
 * navigate up or open a URL. The content itself is MessageBoardDetailView inside a compose view.
 */
package de.talvovio.meincongstar.features.messageboard.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe

class MessageBoardDetailScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel by viewModels<MessageBoardDetailViewModel>()

    override fun onShow() {
        viewModel.loadMessageDetail()

        tracking.trackViewEvent(
            listOf(
                "uebersicht",
                "Message Details"
            )
        )
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {
        viewModel.action.observe(viewLifecycleOwner) { action ->
            when (action) {
                MessageBoardDetailViewModel.Action.None -> Unit
                MessageBoardDetailViewModel.Action.Finish -> {
                    navController.navigateUp()
                }
                is MessageBoardDetailViewModel.Action.HandleUrlAction -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.url))
                    // The explicit class name sends this VIEW intent only to the app's own
                    // DeepLinkActivity, not to whichever app matches the URL.
                    intent.setClassName(requireContext(), "de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity")
                    requireContext().startActivity(intent)
                }
            }
            // Reset so the action is handled once and not replayed when the screen starts again.
            viewModel.action.value = MessageBoardDetailViewModel.Action.None
        }

        return composeView {
            MessageBoardDetailView(viewModel = viewModel)
        }
    }

    companion object
}
