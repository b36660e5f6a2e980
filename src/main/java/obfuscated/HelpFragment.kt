/*
 * Help screen with no title, no toolbar and empty Compose content; while its view is alive it
 * observes the view model's screen state, and on dispose it asks the view model to clean up.
 */
package obfuscated

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.ui.AbstractScreen
import javax.inject.Inject
import kotlinx.coroutines.launch

@Keep2
@ScreenComponent
class HelpFragment(arguments: Bundle) : AbstractScreen(arguments) {

    val viewModel by viewModel<ContractSelectionViewModel2>()

    @Inject
    lateinit var stateHolder: NotificationHandler

    override fun onViewCreated(activity: HostActivity, owner: LifecycleOwner, backStackEntry: BackStackEntry) {
        super.onViewCreated(activity, owner, backStackEntry)

        viewModel.screenState.observeWith(owner) { }
    }

    @Composable
    override fun Content() {
    }

    override fun onDispose() {
        val value = viewModel
        // Launched in viewModelScope, so the clean-up runs in the view model's own scope and is
        // cancelled if the view model is cleared first.
        value.viewModelScope.launch {
            value.onDispose()
        }
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getToolbar(): Toolbar? {
        return null
    }
}
