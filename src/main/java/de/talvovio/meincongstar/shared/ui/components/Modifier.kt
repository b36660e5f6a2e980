/*
 * Modifier extensions: one sends clicks through the Debouncer taken from LocalDebouncer, and the
 * other lets content measure wider than its parent allows, so it can reach into the parent's
 * horizontal padding.
 */
package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import de.talvovio.meincongstar.shared.ui.LocalDebouncer
import obfuscated.Debouncer

@Composable
fun Modifier.debounceClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier {
    val debouncer: Debouncer = LocalDebouncer.current

    // The click lambda does not call onClick itself; it passes it to the debouncer taken from the
    // composition.
    return clickable(enabled, onClickLabel, role) {
        debouncer.debounce(onClick)
    }
}

fun Modifier.extendToHorizontalEdges(
    horizontalParentPadding: Dp
): Modifier {
    // Only maxWidth grows, by the padding in pixels. For example, maxWidth 1000 px plus 16 dp at
    // density 2 gives 1032 px.
    return this.then(
        Modifier.layout { measurable, constraints ->
            val placeable =
                measurable.measure(constraints.copy(
                    maxWidth = constraints.maxWidth + horizontalParentPadding.roundToPx()
                ))

            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        })
}
