package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.features.helpandservice.LicencesScreen as LicencesRoute

@DataClassAnnotation
class LicencesScreen(
    arguments: Bundle,
    isTopLevel: Boolean,
    bottomBarVisible: Boolean
) : AbstractScreen(arguments, isTopLevel, bottomBarVisible) {

    @Composable
    override fun Content() {
        LicencesRoute()
    }

    /**
     * When the screen is hidden, only content groups are sent (a view event without a name); the
     * path is "rechtliches" then "lizenzen".
     */
    override fun onHide() {
        tracking.trackViewEvent(listOf("rechtliches", "lizenzen"))
    }

    override val title: String
        get() = getStringRes(R.string.licences_title)
}
