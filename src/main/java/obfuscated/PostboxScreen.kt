/*
 * Defines the postbox screen, which requires no contract, reports when it is hidden and draws its
 * view-model-driven content under a titled top bar. On hide, it notifies the view model first and
 * then sends the postbox content group through the view model's Firebase Analytics instance.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@GeneratedMarker
@DataClassAnnotation
class PostboxScreen(arguments: Bundle) : AbstractScreen(arguments) {

    private val viewModel by createViewModel<PostboxViewModel>(

    )

    override val isContractRequired: Boolean
        get() = false

    override fun onHide() {
        viewModel.onScreenHidden()
        AnalyticsTracker.sendContentGroupsOnly(
            viewModel.firebaseAnalytics,
            contentGroups("postbox")
        )
    }

    @Composable
    override fun Content20() {
        PostboxScreen(viewModel)
    }

    @Composable
    override fun Content() {
        ScreenTopBar(
            title = stringResource(id = R.string.postbox_title),
            navigationOnClick = this::parent
        )
    }
}
