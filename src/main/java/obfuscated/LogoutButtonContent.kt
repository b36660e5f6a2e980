/*
 * Lays out the profile screen as a full-size scrolling column: a header, a switch bound to
 * state.isChecked, the profile details, a weighted spacer and an outlined logout button. The
 * switch and the button both send their events to onLogoutClick through a ProfileEventForwarder,
 * the switch with code 3 and the button with code 4. ProfileDetails receives onLogoutClick
 * directly. Every gap between the children uses the theme's standard spacing.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun LogoutButtonContent(
    state: ConsentFlags,
    onLogoutClick: (Any?) -> Unit
) {
    val spacing = FairDimens.spacing
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState(), enabled = true),
        verticalArrangement = Arrangement.spacedBy(spacing.standard),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProfileHeader()
        ProfileSwitch(
            state.isChecked,
            remember(onLogoutClick) { ProfileEventForwarder(3, onLogoutClick) }
        )
        ProfileDetails(state, onLogoutClick)
        Spacer(Modifier.weight(1f, fill = true))
        // Both paddings come before fillMaxWidth, so the button fills the width that remains after
        // the standard horizontal spacing on each side and keeps a standard gap below it.
        val buttonModifier = Modifier
            .padding(horizontal = spacing.standard)
            .padding(bottom = spacing.standard)
            .fillMaxWidth(1f)
        ButtonToneSupport.prepare()
        FairThemeButtons.stringResourceButton(
            resId = de.talvovio.meincongstar.R.string.logout,
            testTag = "logout button",
            modifier = buttonModifier,
            buttonStyle = ButtonStyle2.OUTLINED,
            tone = ButtonTone.ON_DARK,
            onClick = remember(onLogoutClick) { ProfileEventForwarder(4, onLogoutClick) }
        )
    }
}
