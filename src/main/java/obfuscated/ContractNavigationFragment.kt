/*
 * Defines a screen that fills the AbstractScreen header and content slots with the contract
 * composables and reports content groups to tracking when it is hidden.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen
import javax.inject.Inject

@GeneratedMarker
@DataClassAnnotation
class `ContractNavigationFragment`(args: Bundle?,
                                   isCommonTransitions: Boolean,
                                   layoutId: Int) : AbstractScreen(args,
                                                                   isCommonTransitions,
                                                                   layoutId) {
    override fun onHide() {
        // Each time the screen is hidden, only content groups are sent: the three fixed names in
        // this list.
        tracking.sendContentGroupsOnly(listOf("vertrag", "guthaben-aufladen", "iban-eingabe"))
    }

    @Composable
    override fun Content() {
        ContractContent()
    }

    @Composable
    override fun Header() {
        ContractHeader()
    }

    @Inject
    lateinit var navigator: UrlLauncher
}
