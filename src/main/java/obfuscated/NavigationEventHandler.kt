/*
 * Acts on a one-shot ScreenViewModel event for a screen host: navigate to a path and then call
 * navigateHome, pop back, or open a URL in a custom tab titled with the product change title.
 * After each handled event, Idle included, it resets the view model's event state to Idle so the
 * event is not handled twice.
 */
package obfuscated

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

internal class NavigationEventHandler(private val receiver: ScreenHost) : (ScreenViewModel.Event) -> Unit {
    override fun invoke(event: ScreenViewModel.Event) {

        when (event) {
            is ScreenViewModel.Event.Navigate -> {
                receiver.navController.navigateToPath(event.path, event.bundle)
                AbstractScreen.navigateHome(receiver)
            }
            is ScreenViewModel.Event.PopBack -> {
                receiver.navController.popWithDefaults()
            }
            is ScreenViewModel.Event.OpenUrl -> {
                receiver.urlLauncher.openCustomTab(
                    receiver.activity,
                    event.url,
                    ChatParams(
                        toolbarTitle = receiver.getStringRes(
                            R.string.product_change_title
                        ),
                        secondaryToolbarShareItems = listOf(event.url)
                    )
                )
            }
            // Unknown events throw in the next branch and skip the reset below.
            ScreenViewModel.Event.Idle -> {}
            else -> throw UnknownActionException()
        }

        receiver.viewModel.value.eventState.value = ScreenViewModel.Event.Idle
    }
}
