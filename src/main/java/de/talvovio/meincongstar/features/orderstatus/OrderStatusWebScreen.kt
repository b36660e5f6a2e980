package de.talvovio.meincongstar.features.orderstatus

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.core.util.collectValid
import obfuscated.BackStackEntry
import obfuscated.BaseScreen
import androidx.lifecycle.LifecycleOwner
import obfuscated.ScreenTheme
import obfuscated.WebPageRequest

class OrderStatusWebScreen(
    arguments: Bundle
) :
    BaseScreen<OrderStatusWebViewModel>(
        arguments = arguments
    ) {

    val viewModel: OrderStatusWebViewModel by viewModelLazy(OrderStatusWebViewModel::class, null) { null }

    override fun showsTopBar(): Boolean {
        return false
    }

    override fun loadOrderStatus() {
        // Restore the cached page once instead of loading it again
        val url = viewModel.cachedUrl
        // A cached page is restored only when both the cached URL and the restore flag are set;
        // otherwise a fresh load runs.
        if (url != null && viewModel.restoreCachedPage.value) {
            val pageContent = viewModel.cachedPageContent
            if (pageContent != null) {
                viewModel.webPageRequest.value = WebPageRequest(url, viewModel.cachedRequestData)
                viewModel.pageContent.value = pageContent
                // Clearing the flag makes the restore a one-time step, so the next call loads
                // fresh data.
                viewModel.restoreCachedPage.value = false
                return
            }
        }
        // Reached when no URL is cached, the flag is off, or the cached content is null.
        viewModel.loadData()
    }


    override fun onCreate(
        activity: ComponentActivity, owner: LifecycleOwner, context: BackStackEntry
    ) {
        super.onCreate(activity, owner, context)

        // Collection is tied to the owner, so actions are handled only while that lifecycle is
        // active.
        viewModel.nextViewAction.collectValid(owner, ::handleNextViewAction)

    }

    private fun handleNextViewAction(action: OrderStatusWebViewModel.NextViewAction) {
        when (action) {
            is OrderStatusWebViewModel.NextViewAction.NavigateBack -> {
                navigateBack()
            }

            is OrderStatusWebViewModel.NextViewAction.None -> {

            }
        }
        // Resetting to None after handling keeps the same action from firing again when the flow
        // is collected anew, e.g. navigating back twice.
        viewModel.nextViewAction.value =
            OrderStatusWebViewModel.NextViewAction.None
    }

    @Composable
    override fun ContentView() {
        ScreenTheme {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("order_status_web_screen"),
            ) { paddingValues ->
                WebScreenWebview(
                    onUrlLoaded = viewModel.onUrlLoaded,
                    onPageLoading = viewModel::onPageLoading,
                )
            }
        }
    }


}
