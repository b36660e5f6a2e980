/*
 * Screen that shows the legal entries under a top bar titled with the legal_title string.
 */
package obfuscated

import android.os.Bundle
import android.view.MenuItem

import androidx.compose.runtime.Composable

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen

@DataClassAnnotation
class LegalSettingsFragment(
    arguments: Bundle?,
    isTopLevel: Boolean,
    menuRes: Int
) : AbstractScreen(arguments, isTopLevel, menuRes) {

    /**
     * Every menu item navigates home and is reported as handled.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        AbstractScreen.navigateHome(this)
        return true
    }

    /**
     * Sends only the content group rechtliches to tracking when the screen is hidden.
     */
    override fun onHide() {
        TrackingUtils.sendContentGroupsOnly(tracking(), CollectionUtils.of("rechtliches"))
    }

    @Composable
    override fun Content() {
        AppTopBars.AppTopBar(title = StringResources.text(R.string.legal_title))
    }

    @Composable
    override fun BodyContent() {
        LegalContent.Entries(0)
    }
}
