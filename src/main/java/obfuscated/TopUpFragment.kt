/*
 * Screen that shows a top bar with the top-up title and opens the top-up dialog when the view
 * model sends that event. On hide it sends analytics content groups.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

class TopUpFragment(arguments: Bundle) : AbstractScreen(arguments) {
    private val viewModel by viewModels<TopUpViewModel>()

    @Composable
    override fun PreviewScreen() = TopUpPreview.show()

    @Composable
    override fun Content() {
        TopAppBar(title = resources.getString(R.string.topup_title))
    }

    override fun onHide() {
        // Example: if any back-stack entry has the route "contract", the groups sent are
        // "vertrag", "guthaben-aufladen" and "uebersicht". Otherwise the first group is null.
        val screenName = if (navController.backStackEntries.any { it.route == "contract" }) "vertrag" else null
        analyticsTracker.sendContentGroupsOnly(arrayListOf(screenName, "guthaben-aufladen", "uebersicht"))
    }

    override fun onViewCreated(
        activity: ScreenActivity,
        viewLifecycleOwner: ScreenLifecycleOwner,
        navBackStackEntry: BackStackEntry
    ) {
        super.onViewCreated(activity, viewLifecycleOwner, navBackStackEntry)

        // Observation uses the view's lifecycle owner, so it is set up after the base class has
        // created the view.
        viewModel.uiEvent.observe(viewLifecycleOwner) { handleUiEvent(it) }
    }

    /**
     * Each OpenTopUpDialog event navigates with the top-up type that the event carries.
     */
    private fun handleUiEvent(it:TopUpUiEvent) = when(it){
        is TopUpUiEvent.OpenTopUpDialog -> navigateToTopUpFragment(it.type)
    }

}
