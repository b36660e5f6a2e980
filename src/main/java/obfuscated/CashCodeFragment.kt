/*
 * Cash code top-up screen that draws its content and top bar through composables and reports its
 * analytics content groups when hidden.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen

@ScreenMarker
class CashCodeFragment(bundle: Bundle?, flag: Boolean, flags: Int) : AbstractScreen(bundle, flag, flags) {

    override fun onHide() {
        AnalyticsTracker.sendContentGroupsOnly(tracker, listOf("vertrag", "guthaben-aufladen", "cash-code"))
    }

    @Composable
    override fun Content() {
        CashCodeContent()
    }

    @Composable
    override fun TopBar() {
        CashCodeTopBar()
    }
}
