/*
 * Hooks a contact-data screen into AbstractScreen. onPrepare hands the activity to ActivityHelper,
 * and onHide sends two fixed content groups to tracking. Content25 draws ChangeContactDataScreen,
 * and Content draws its top bar.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen

@AnnotationC
class ProfileSettingsScreen(
    props: Bundle?,
    isModal: Boolean,
    flags: Int
) : AbstractScreen(props, isModal, flags) {
    override fun onPrepare() {
        ActivityHelper.prepare(activity)
    }

    override fun onHide() {
        Tracking.sendContentGroupsOnly(
            tracking,
            listOf(
                "profil",
                "kundendaten-aendern"
            )
        )
    }

    @Composable
    override fun Content25() {
        ChangeContactDataScreen()
    }

    @Composable
    override fun Content() {
        ChangeContactDataTopBar()
    }
}
