package obfuscated

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Makes the region described by [dpRect] clickable, using the current indication and a
 * remembered interaction source.
 */
public fun Modifier.touchDelegate(
    dpRect: DelegateRect,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onClickLabel: String? = null,
    role: ActionsHolder? = null,
): Modifier = composed {
    val ko = androidx.compose.foundation.K.a.current
    // Remembered, so the same interaction source is kept across recompositions.
    val nc = remember { ScopeFactory.create() }

    // The inspector info takes the same arguments as the factory, so tooling shows the settings
    // that are actually applied.
    return@composed Modifier.composed(
        TouchDelegateInspectorInfo(dpRect, enabled, onClickLabel, role, onClick),
        TouchDelegateFactory(dpRect, nc, ko, enabled, onClickLabel, role, onClick)
    )
}
