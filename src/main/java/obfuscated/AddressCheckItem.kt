/*
 * Renders one lazy-list item for choosing an address: a title marked as an accessibility heading
 * and tagged for tests, then the header, the address list and the footer. The list and footer also
 * get the input state and forward user events through onProcessEvent.
 */
package obfuscated

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import de.talvovio.meincongstar.R

@Composable
internal fun LazyItemScope.AddressCheckItem(
    state: AddressCheckState,
    inputState: AddressInputState,
    onProcessEvent: (AddressCheckEvent) -> Unit,
) {
    Text(
        style = AppDimens.typography.titleStyle.copy(color = AddressCheckTheme.colors.titleColor),
        modifier = Modifier
            .semantics(mergeDescendants = false) { heading() }
            .testTag("select address title"),
        text = stringResource(R.string.address_check_title),
    )
    AddressHeader(state)
    // With no addresses, only the title, header and footer appear.
    if (!state.addresses.isEmpty()) {
        AddressList(state, inputState, onProcessEvent)
    }
    AddressFooter(state, inputState, onProcessEvent)
}
