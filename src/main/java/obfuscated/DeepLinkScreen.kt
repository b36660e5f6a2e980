/*
 * Screen that shows a web view for a deep link, driven by WebViewViewModel and its arguments.
 * onPrepare invalidates the contract repository when the arguments request it. onViewCreated then
 * checks for a URL and, if none is set, shows an error notification and leaves. Content wraps the
 * web view in PasswordResetLayout.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@MacroMarker
@ServiceMarker
class DeepLinkScreen(
    arguments: Bundle,
) : AbstractScreen(arguments) {

    private val viewModel by createViewModel<WebViewViewModel>()

    override fun onPrepare() {
        with(viewModel) {
            // A missing argument object or a null flag counts as false, so nothing is invalidated.
            if (webViewArgs.value?.invalidateContractOnClose == true) {
                contractRepository.invalidate()
            }
        }
    }

    override fun onViewCreated(activity: HostActivity, owner: ScreenOwner, backStackEntry: BackStackEntry) {
        super.onViewCreated(activity, owner, backStackEntry)

        with(viewModel) {
            // Validate required arguments
            if (webViewArgs.value?.url == null) {
                // Without a URL there is nothing to display, so report an error and leave the screen
                notifications.showErrorNotificationWithMessage(
                    application.getString(R.string.deep_link_unknown_error_message),
                    null
                )
                navController.popWithDefaults()
            }
        }
    }

    @Composable
    override fun Content() {
        PasswordResetLayout {
            WebViewContent()
        }
    }
}
