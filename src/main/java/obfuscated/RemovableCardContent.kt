/*
 * Renders a cross-circle icon that removes a card when clicked. A remembered color state and focus
 * requester feed the icon's modifier chain. A LambdaAdapter holding that color state handles focus
 * changes, and the background uses the same color. The click runs ActionDispatcher3 with onRemove
 * and the card, and carries a localized remove label. The test tag is the card name followed by "
 * remove card".
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import de.talvovio.meincongstar.R

private class RemovableCardContent(
    val card: CategoryDescription,
    val onRemove: (Any?) -> Unit
) {
    @Composable operator fun invoke() {
        // Starts transparent. The background reads this state, so it repaints whenever the state
        // changes.
        var maxLines = remember { mutableStateOf(Color.Transparent) }
        var interactionSource = remember { FocusRequester() }
        val removeLabel = stringResource(R.string.dashboard_content_description_remove_component)
        var cornerRadius = Modifier.focusRequester(interactionSource)
        // Remembered, so the same focus callback instance is reused across recompositions.
        var border = remember { LambdaAdapter(5, maxLines) }
        var elevation = cornerRadius
            .onFocusChanged(border)
            .background(maxLines.value, IconShapes.background)
            .semantics(mergeDescendants = false, properties = SwitchLambda(23))
            .clickable(
                onClickLabel = removeLabel,
                role = null,
                onClick = ActionDispatcher3(2, onRemove, card)
            )
            .focusable()
            .testTag(card.name + " remove card")
        // The icon has no content description of its own; the click label set above describes the
        // action.
        PainterImage(
            painter = painterResource(R.drawable.ic_cross_circle),
            contentDescription = null,
            modifier = elevation,
            tinted = ColorFilter.tint(AppColors.palette.iconTint)
        )
    }
}
