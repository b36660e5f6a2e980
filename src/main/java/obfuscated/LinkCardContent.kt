/*
 * Composable that draws the link card only for Content state and sends link clicks to the contract
 * link view model. Any other state draws nothing.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelLazy

class LinkCardContent(
    private val state: LinkCardState,
    private val linkState: ViewModelLazy<*>,
) {

    @Composable
    operator fun invoke(modifier: Modifier) {
        // The local name shadows the linkState property, so this.linkState below is the
        // ViewModelLazy, not the card state.
        when (val linkState = state) {
            is LinkCardState.Content -> LinkCardContentView(
                linkState = linkState,
                modifier = modifier,
                onLinkClick = (this.linkState.value as ContractLinkViewModel)::onLinkClick
            )

            else -> return
        }
    }
}
