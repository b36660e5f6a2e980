/*
 * Builds a composable modifier extension that adds click handling, semantics and an indication
 * only when both isEnabled and onClick are non-null. Otherwise it returns the receiver unchanged.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.core.ui.AppTheme

fun ComposedModifierFactory(
    isEnabled: Boolean?,
    onClick: (() -> Unit)?,
    interactionSource: MutableInteractionFeed?,
    semanticLabel: String?,
    semanticRole: Int,
    indication: TouchIndication?
): @Composable Modifier.() -> Modifier = {
    var result = this
    val enabled = isEnabled
    if (enabled != null) {
        val click = onClick
        if (click != null) {
            val source = interactionSource
            // The remembered flag follows the interaction source, and its value decides whether
            // SharedLambda(13) is applied to the modifier.
            val state = rememberState(source)
            val contentPadding = AppTheme.localContentPadding.current
            val modifier2 = result.applyIf(state.value, SharedLambda(13))
            val role = ClickRole(semanticRole)
            val clickAction = FeedbackClick(contentPadding, click, 1)
            val modifier3: Modifier = androidx.compose.foundation.p.a(
                modifier2,
                interactionSource,
                null,
                enabled,
                semanticLabel,
                role,
                clickAction
            )
            // When no indication is supplied, a default ripple with the default tint is used.
            val indication2 = indication ?: rippleIndication(0f, 3, ColorValues.defaultTint, false)
            result = androidx.compose.foundation.K.a(modifier3, source, indication2)
        }
    }
    result
}
