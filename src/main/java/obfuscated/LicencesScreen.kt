package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.features.helpandservice.LicencesContent

@DataClassAnnotation
class LicencesScreen(
    arguments: Bundle?,
    isTopLevel: Boolean,
    flags: Int
) : AbstractScreen(arguments, isTopLevel, flags) {

    @Composable
    override fun sectionContent() {
        LicencesContent()
    }

    /**
     * When the screen is hidden, only content groups are sent, with no view event; the path is
     * "rechtliches" then "lizenzen".
     */
    override fun onHide() {
        AnalyticsTracker.sendContentGroupsOnly(tracking, listOf("rechtliches", "lizenzen"))
    }

    @Composable
    override fun Content() {
        TopAppBar(
            title = stringResource(R.string.licences_title)
        )
    }
}
