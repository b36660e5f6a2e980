/*
 * Screen whose composed content is empty. When hidden, it asks the view model's manager for a
 * request flow. It then registers a completion listener built from that request, the view model,
 * the activity and the back-stack entry.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen

@GeneratedMarker
@DataClassAnnotation
class AccountScreen(
    arguments: Bundle,
) : AbstractScreen(arguments) {

    private val viewModel by injectNodeViewModel(AccountViewModel::class, null, AccountViewModelFactory)

    override fun onHide() {
        val model = viewModel
        val activity = getActivity()
        val backStackEntry = getBackStackEntry()
        val request = model.manager.requestFlow()
        request.addCompletionListener(
            FlowCompletionListener(request, model, activity, backStackEntry)
        )
    }

    @Composable
    override fun Content() {
    }
}
