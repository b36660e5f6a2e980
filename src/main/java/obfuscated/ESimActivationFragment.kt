/*
 * Screen for eSim activation. Once its view exists, it routes the view model's actions to
 * handleAction and registers an activity result launcher. It renders the view model through
 * ESimActivationScreen. When hidden, it launches the view model's request and refreshes the view
 * model's availability flag.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@ClassMarker
@ScreenMarker
class ESimActivationFragment(arguments: Bundle) : AbstractScreen(arguments, false, 6) {
    val viewModel: ESimActivationViewModel by viewModels(
        ESimActivationViewModel::class,
        null,
        ESimActivationViewModelFactory
    )

    /**
     * Assigned only in onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eSimActivationLauncher: RegisteredActivityLauncher

    override fun onViewCreated(activity: HostActivity, viewLifecycleOwner: ScreenLifecycle, backStackEntry: BackStackEntry) {
        super.onViewCreated(activity, viewLifecycleOwner, backStackEntry)

        viewModel.action.observe(
            viewLifecycleOwner,
            HandleActionReference(
                1,
                this,
                ESimActivationFragment::class.java,
                "handleAction",
                "handleAction(Lde/talvovio/meincongstar/features/esim/ESimActivationViewModel\$ViewAction;)V",
                0
            )
        )

        eSimActivationLauncher =
            registerForActivityResult(ResultContracts.StartForResult(), "eSimActivation", ActivityResultCallbacks(2, this))
    }

    override fun onHide() {
        val model = viewModel
        // The request is bound to the view model's request state and launched in the view model's
        // scope, with a separate block handling errors.
        val request = Requests.request(model.requestState, ESimActivationRequestBlock(model, null))
        request.onError = ESimActivationErrorBlock(model, null)
        request.launchIn(ViewModelScopes.scopeOf(model), false)
        // Replace the availability flag atomically with the current value
        val isAvailable = model.isAvailable
        // Compare-and-set retry: if another writer changes the flag between the read and the set,
        // the loop reads again and asks the provider again.
        do {
            val current = isAvailable.value
        } while (!isAvailable.compareAndSet(current, model.availabilityProvider.isAvailable()))
    }

    @Composable
    override fun FabContent() {
        TopBarWithTitleRes(R.string.esim_fab_content_description)
    }

    @Composable
    override fun Content() {
        ESimActivationScreen(viewModel)
    }
}
