/*
 * Shows an order-status page in a web view inside a themed scaffold and navigates back when the
 * view model signals completion. The view model's completion stream is observed from onCreateView,
 * and each value is handled and then reset to None. The composed content reads uiState and draws
 * the web view only once a request is present.
 */
package de.talvovio.meincongstar.features.orderstatus

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.webview.TalvovioWebView

class OrderStatusWebScreen(
    arguments: Bundle
) :
    BaseScreen(
        arguments = arguments
    ) {

    val viewModel: OrderStatusWebViewModel by viewModels()

    override fun onCreateView(savedInstanceState: Bundle?): View {
        // Collection is tied to the view's lifecycle owner, so actions are handled only while it
        // is active.
        FlowUtils.observe(viewModel.completion, viewLifecycleOwner) { handleNextViewAction(it) }
        return createComposeView { ContentView() }
    }

    private fun handleNextViewAction(action: OrderStatusWebViewModel.Completion) {
        when (action) {
            is OrderStatusWebViewModel.Completion.Finish -> {
                navigateBack()
            }

            is OrderStatusWebViewModel.Completion.None -> {

            }
        }
        // Resetting to None after every action leaves no Finish pending, so a later collection of
        // the same value does not navigate back a second time.
        viewModel.completion.value =
            OrderStatusWebViewModel.Completion.None
    }

    @Composable
    fun ContentView() {
        FairThemeContainer {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("order_status_web_screen"),
            ) { paddingValues ->
                viewModel.uiState.collectAsState().value.webViewRequest?.let {
                    // The scaffold stays empty until uiState carries a webViewRequest, and then
                    // that request's url and token flag go straight to the web view.
                    TalvovioWebView(url = it.url, requiresWebToken = it.requiresWebToken)
                }
            }
        }
    }


}
