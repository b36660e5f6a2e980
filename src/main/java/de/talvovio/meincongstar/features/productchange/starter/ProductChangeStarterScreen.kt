/*
 * Starts the product change flow and picks its path from the contract's product type. For a FIXED
 * product, onScreenCreated shows a dialog, navigates up and, if a link is present, opens it
 * through LinkHelper under the "fixed.tarifwechsel" parent tracking event. Any other type goes to
 * startProductChange with the start destination. Actions from the view model are observed once the
 * view exists, handled in handleNextViewAction and then reset to Idle. Content and title are drawn
 * with Compose.
 */
package de.talvovio.meincongstar.features.productchange.starter

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.util.link.LinkHelper
import de.talvovio.meincongstar.core.util.observe
import obfuscated.AppColors
import obfuscated.AppTheme
import obfuscated.BackStackEntry
import de.talvovio.meincongstar.core.ui.AbstractScreen
import obfuscated.ExternalUrlEvent
import obfuscated.ExternalUrlLauncher
import javax.inject.Inject
import androidx.lifecycle.LifecycleOwner
import obfuscated.ProductChangeStarterView
import obfuscated.Text
import obfuscated.TextLayout
import obfuscated.TrackingEvent
import obfuscated.stringResource

class ProductChangeStarterScreen(arguments: Bundle) : AbstractScreen(arguments) {

    private val viewModel: ProductChangeStarterViewModel by viewModel()

    @Inject
    lateinit var urlLauncher: ExternalUrlLauncher

    override fun onScreenCreated() {
        viewModel.run {
            // A missing contract or product makes this value null, which matches no listed type,
            // so the flow falls through to startProductChange.
            when (contractDetails.value?.product?.productType) {
                ProductType.FIXED -> {
                    dialog.showDialog()
                    navController.navigateUp()
                    link.value?.let { link ->
                        LinkHelper.onLinkClicked(
                            context = context,
                            details = link,
                            parentTrackingEvent = TrackingEvent("fixed.tarifwechsel")
                        )
                    }
                }

                else -> startProductChange(startDestination)
            }
        }
    }

    override fun onViewCreated(
        activity: ComponentActivity,
        lifecycleOwner: LifecycleOwner,
        backStackEntry: BackStackEntry
    ) {
        super.onViewCreated(activity, lifecycleOwner, backStackEntry)

        viewModel.nextViewAction.observe(lifecycleOwner, ::handleNextViewAction)
    }

    private fun handleNextViewAction(nextViewAction: ProductChangeStarterViewModel.NextViewAction) {
        when (nextViewAction) {
            is ProductChangeStarterViewModel.NextViewAction.NavigateTo -> {
                // The target route is pushed before dismissScreen runs, so the navigation happens
                // first and the starter screen is dismissed afterwards.
                navController.navigate(nextViewAction.route, nextViewAction.navOptions)
                dismissScreen()
            }

            is ProductChangeStarterViewModel.NextViewAction.NavigateBack -> {
                navController.navigateUp()
            }

            is ProductChangeStarterViewModel.NextViewAction.OpenUrl -> {
                // The tracking name is the same string resource that TitleContent shows, and the
                // tracking path holds only the opened URL.
                urlLauncher.open(
                    activity = currentActivity,
                    url = nextViewAction.url,
                    externalUrlEvent = ExternalUrlEvent(
                        trackingName = getString(R.string.product_change_title),
                        trackingPath = listOf(nextViewAction.url)
                    )
                )
            }

            ProductChangeStarterViewModel.NextViewAction.Idle -> Unit
        }

        // Setting the action back to Idle means a repeated observation of the value does nothing.
        viewModel.nextViewAction.value =
            ProductChangeStarterViewModel.NextViewAction.Idle
    }

    @Composable
    override fun Content() {
        ProductChangeStarterView(viewModel = viewModel)
    }

    @Composable
    override fun TitleContent() {
        Text(
            text = stringResource(R.string.product_change_title),
            style = AppTheme.typography.titleXLarge.copy(
                color = AppColors.textColors.text
            ),
            layout = TextLayout.presets.title
        )
    }
}
