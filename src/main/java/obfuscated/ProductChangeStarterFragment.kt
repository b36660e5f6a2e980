/*
 * Hosts the product change start screen. It reads ProductChangeStarterViewModel from a delegate,
 * feeds the view model's pending events into handleNextViewAction through the view's lifecycle
 * owner, and renders both the view model's content and a titled top bar. On hide, a fixed contract
 * leaves the flow: the selected contract is reset, the screen is popped and a web screen may open.
 * Any other contract type only passes the loading state to the view model.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@GeneratedMarker
@DataClassAnnotation
class ProductChangeStarterFragment(arguments: Bundle) : AbstractScreen(arguments) {

    @Element
    lateinit var link: UrlLauncher

    val viewModelDelegate = createViewModel(
        ProductChangeStarterViewModel::class,
        null,
        ProductChangeStarterViewModelParameters,
    )

    override fun onHide() {
        val viewModel = viewModelDelegate.value as ProductChangeStarterViewModel

        val state = viewModel.contractFlow.value

        // When the state or its product is null, the check fails and the else branch runs.
        if (state?.product?.contractType == ContractType.FIXED) {
            viewModel.selectedContractRepository.reset()
            NavigationActions.popWithDefaults(viewModel.navController)
            // The web screen opens only when sortedContracts holds a value; a null value skips it,
            // but the reset and the pop have already happened.
            viewModel.sortedContracts.value?.let { trustcard ->
                val reason = WebViewTrackingData("fixed.tarifwechsel")
                viewModel.linkHelper.openWebScreen(trustcard, reason)
            }
        } else {
            viewModel.collectSkeletonOrProgress(viewModel.isLoading)
        }
    }

    override fun onViewCreated(
        activity: Activity,
        owner: LifecycleOwner,
        arguments: BackStackEntry,
    ) {
        super.onViewCreated(
            activity,
            owner,
            arguments,
        )
        val viewModel = viewModelDelegate.value as ProductChangeStarterViewModel
        FlowCombiner.collectWithLifecycle(
            viewModel.pendingEvent,
            owner,
            ::handleNextViewAction,
        )
    }

    @Composable
    override fun renderContent() {
        val viewModel = viewModelDelegate.value as ProductChangeStarterViewModel
        ProductChangeStarterContent.Screen(viewModel)
    }

    @Composable
    override fun Content() {
        AppTopBar(
            title = stringResource(R.string.product_change_title),
            titleStyle = AppTheme.typography.toolbarTitle.copy(color = AppColors.scheme.onToolbar),
            color = ViewFactories.secondary.background,
        )
    }
}
