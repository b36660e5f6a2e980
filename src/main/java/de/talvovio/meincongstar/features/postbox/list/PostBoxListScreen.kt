/*
 * Hosts the postbox message list as a screen built from Compose. Each time the screen is shown, it
 * reloads the list and records a view event. It also watches the view model's nextAction for as
 * long as the view lifecycle lasts and turns each value into navigation.
 */
package de.talvovio.meincongstar.features.postbox.list

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.util.observe

class PostBoxListScreen(arguments: Bundle) : BaseScreen(arguments, false) {

    private val viewModel: PostBoxListViewModel by viewModels()

    override fun onShow() {
        // The reload runs on every show, not just the first, so coming back from a detail screen
        // fetches the list again.
        viewModel.refreshData()
        tracking.trackViewEvent(listOf("postbox"))
    }

    override fun onCreateView(bundle: Bundle?): View {
        val view = composeView {
            PostBoxListView(this, viewModel)
        }

        viewModel.nextAction.observe(viewLifecycleOwner) {
            when (it) {
                is PostBoxListViewModel.NextAction.NavigateToDetails -> {
                    navController.navigate(
                        "postbox_detail",
                        Bundle().apply {
                            // The detail screen receives the selected message id under this exact
                            // key.
                            putString("argument message id", it.messageId)
                        }
                    )
                }

                PostBoxListViewModel.NextAction.NavigateBack -> {
                    navigateBack()
                }

                // Idle is the resting value that the reset below writes, so it needs no
                // navigation.
                PostBoxListViewModel.NextAction.Idle -> {
                    // do nothing
                }
            }

            // Reset so that each action is handled only once
            viewModel.nextAction.value = PostBoxListViewModel.NextAction.Idle
        }

        return view
    }

}
