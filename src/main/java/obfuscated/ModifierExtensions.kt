/*
 * Modifier extensions for tagging, click handling, keyed layout and conditional chaining. The
 * first three wrap a factory in composed with a no-op inspector callback.
 */
package obfuscated

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.layout

fun Modifier.testTagModifier(
    test: String?
): Modifier = composed(
    inspectorInfo = Callbacks.noOpCallback,
    factory = TestTagFactory(test)
)

/**
 * The interaction source is remembered so that it survives recomposition; indication defaults to
 * LocalIndication.current.
 */
@Composable
fun Modifier.debounceClickable(
    enabled: Boolean? = true,
    tag: String? = null,
    onClick: (() -> Unit)?,
    indication: Indication? = LocalIndication.current
): Modifier = composed(
    inspectorInfo = Callbacks.noOpCallback,
    factory = ComposedModifierFactory(
        enabled,
        onClick,
        remember { MutableInteractionSource() },
        tag,
        0,
        indication
    )
)

fun Modifier.focusedClickable(
    onClick: () -> Unit,
    role: Role? = null
): Modifier = composed(
    inspectorInfo = Callbacks.noOpCallback,
    factory = ClickableModifierFactory(AppDimens.colors.focusIndicator, role, onClick)
)

fun Modifier.keyedLayout(
    state: LayoutState,
    key: String
): Modifier {
    // The measure block gets the layout state and key along with a fixed 0.
    return layout(KeyedLayoutMeasure(0, state, key))
}

/**
 * Because the function is inline, other runs only when condition is true; applyIf(false) { ... }
 * returns this without building the extra modifier.
 */
inline fun Modifier.applyIf(condition: Boolean, other: () -> Modifier): Modifier {
    return if (condition) this.then(other()) else this
}
