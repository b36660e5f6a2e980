/*
 * Screen that declares no contract requirement and renders NoContractsView. Its
 * popBackStackOrFinish sends a Dismiss action to the lazily obtained NoContractsViewModel and does
 * not call the superclass.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen

@GeneratedMarker
@DataClassAnnotation
class NoContractsScreen(arguments: Bundle) : AbstractScreen(arguments, false, 6) {

    /**
     * The value is cast to NoContractsViewModel where actions are sent.
     */
    val viewModel: androidx.lifecycle.V =
        lazyViewModel(NoContractsViewModel::class, null, NoContractsViewModelParameters.INSTANCE)

    override fun isContractRequired(): Boolean {
        return false
    }

    override fun popBackStackOrFinish() {
        (viewModel.value as NoContractsViewModel).onAction(NoContractsAction.Dismiss)
    }

    @Composable
    override fun Content() {
        NoContractsView()
    }
}
