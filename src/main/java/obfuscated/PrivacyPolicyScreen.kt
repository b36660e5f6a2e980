/*
 * Privacy policy screen that renders content from its push opt-in view model under its own top bar
 * with the privacy title; on hide it sends a content-group tag and starts loading the privacy
 * policy.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.V
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@DataClassAnnotation
@GeneratedMarker
class PrivacyPolicyScreen(arguments: Bundle) : AbstractScreen(arguments) {

    val viewModel: V<PushOptInViewModel> = createViewModel()

    @ElementMarker
    lateinit var privacyRouter: UrlLauncher

    @Composable
    override fun Content() {
        ScreenComposables.ScreenContent(viewModel.value)
    }

    @Composable
    override fun TopBar() {
        AlertMessages.TopAppBar(title = stringResource(R.string.privacy_title))
    }

    override fun onHide() {
        viewModel.value.apply {
            val tag = listOf("Datenschutz")
            Tracking.sendContentGroupsOnly(viewAndEventTracking, tag)

            // The load uses the view model's retry count and runs in the view model's scope, so it
            // lives as long as the view model, not this screen; a non-null result dismisses the
            // dialogue.
            PermissionUtils.loadData(retryCount) {
                getPrivacyPolicyLoader()
            }.apply {
                onLoadDataSuccess = {
                    if (it != null) {
                        dismissDialogue()
                    }
                }
            }.launchTask(viewModelScope, false)

        }

    }

    /**
     * Returns false here, while TopBar above supplies the screen's own title bar.
     */
    override fun usesDefaultTopBar(): Boolean = false
}
