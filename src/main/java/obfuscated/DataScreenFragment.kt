/*
 * Screen that shows the address selection content, hands the current back-stack entry to its view
 * model, and sends the view model's tracking tags when hidden.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen

@GeneratedMarker
@DataClassAnnotation
class DataScreenFragment(arguments: Bundle) : AbstractScreen(arguments) {

    val viewModel = createViewModel<BackStackController>()

    override fun onHide() {
        // Nothing is sent when the view model has no tracking information.
        viewModel.value.trackingInformation?.let {
            tracking.sendContentGroups(it.tags, it.viewAndEventTracking)
        }
    }

    @Composable
    override fun Content() {
        SelectAddressScreen()
    }

    override fun onViewCreated(
        activity: HostActivity,
        owner: LifecycleHost?,
        sbe: BackStackEntry?
    ) {
        super.onViewCreated(activity, owner, sbe)
        // Set after the superclass call, so the view model gets the entry passed in for this view.
        viewModel.value.backStackEntry = sbe
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
