/*
 * Feedback screen that shows a data-bound view inside its Compose content. onViewCreated inflates
 * the binding, hands it the lifecycle owner and view model, and registers a mail launcher under
 * the key feedbackMail. Content and getToolbar read the binding, so they rely on onViewCreated
 * having run first. Any menu item leads to the dashboard, and hiding the screen sends two tracking
 * content groups.
 */
package obfuscated

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import de.talvovio.meincongstar.core.ui.AbstractScreen

@Keep2
@ScreenComponent
class FeedbackFragment(arguments: Bundle) : AbstractScreen(arguments) {

    /**
     * Set only in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FeedbackBinding

    lateinit var mailLauncher: RegisteredActivityLauncher

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        AbstractScreen.showDashboardScreen(this)
        // Returning true marks the selection as handled.
        return true
    }

    override fun onViewCreated(activity: HostActivity, owner: LifecycleOwner, backStackEntry: BackStackEntry) {
        super.onViewCreated(activity, owner, backStackEntry)

        binding = FeedbackBinding.inflate(inflater).apply {
            lifecycleOwner = owner
            vm = viewModel
        }


        viewModel.events.observe(owner) { }

        mailLauncher = registerForResult(ResultContracts.Mail(), key = "feedbackMail") {

        }
    }

    @Composable
    override fun Content() {
        embedView(binding.root)
    }

    override fun getToolbar(): Toolbar {
        return binding.feedbackToolbar
    }

    override fun getTitle(): String {
        return viewModel.title
    }

    override fun onHide() {
        tracking.sendContentGroupsOnly(listOf("hilfe-und-service", "feedback"))
    }

    val viewModel by viewModel<FeedbackViewModel>()
}
