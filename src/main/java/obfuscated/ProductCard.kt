/*
 * Renders the current product card in a colored container that fills the width and is tagged for
 * UI tests. When an arrow click handler is supplied, the whole card becomes one debounced
 * clickable element with a content description and merged child semantics. Without a handler, the
 * given modifier is used unchanged.
 */
package obfuscated

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import de.talvovio.meincongstar.R

@Composable
internal fun ProductCard(
    state: CurrentProductUiState,
    modifier: Modifier = Modifier,
    shape: CardShape = CardShapes.create(KzInstance.cornerSize),
    textStyles: BulletItemTextStyles = BulletItemTextStyles(),
    onArrowClick: (() -> Unit)? = null
) {
    val modifierWithDebounce = onArrowClick?.let { arrowClick ->
        val contentDescription = stringResource(R.string.contract_details_card_to_details_arrow_content_description)
        // Remembered per handler so the lambda passed to debounceClickable stays the same across
        // recompositions until arrowClick changes.
        val onClick = remember(arrowClick) { { arrowClick() } }
        // Merging descendants lets accessibility services treat the card and its children as one
        // clickable node.
        modifier
            .then(
                Modifier.debounceClickable(
                    null,
                    contentDescription = contentDescription,
                    onClick = onClick
                )
            )
            .semantics(mergeDescendants = true) {}
    } ?: modifier

    ColorSelector(
        modifier = modifierWithDebounce
            .fillMaxWidth()
            .testTag("current product card"),
        shape = shape,
        color = JzInstance.cardColor,
    ) {
        CurrentProductCard(state, onArrowClick, textStyles)
    }
}
