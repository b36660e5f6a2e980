package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Toggleable surface wrapping [content]
 *
 * @param checked Whether this toggle is checked or unchecked
 * @param onCheckedChange Called when change requested, or null
 * @param modifier Modifier
 * @param enabled Whether it is interactive or disabled
 * @param shape Shape
 * @param colors [ToggleColors] to apply
 * @param interactionSource Interaction source override, or null
 * @param content Content
 */

@Composable
fun SwitchContentWrapper(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Gv7 = IG3.a(),
    colors: ToggleColors = qQ4.a().let { colorScheme ->
        // Built once per color scheme and cached on it
        colorScheme.i0 ?: ToggleColors(
            ColorTokens.schemeColor(colorScheme, GP2.l),
            ColorTokens.schemeColor(colorScheme, GP2.k),
            ColorTokens.schemeColor(colorScheme, GP2.f).copy(alpha = GP2.g),
            ColorTokens.schemeColor(colorScheme, GP2.h).copy(alpha = GP2.i),
            ColorTokens.schemeColor(colorScheme, GP2.j),
            ColorTokens.contentColor(colorScheme, ColorTokens.schemeColor(colorScheme, GP2.j)),
        ).also { colorScheme.i0 = it }
    },
    interactionSource: nc5? = null,
    content: @Composable () -> Unit,
) {
    // Thumb and track colours are resolved for the current enabled and checked state on each
    // recomposition and passed as plain values. The other ToggleColors entries are not used here.
    // Toggle semantics are appended after the caller's modifier, and a null onCheckedChange is
    // forwarded as is.
    ia8.c(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier.appendSemantics(false, ToggleSemantics.instance),
        enabled = enabled,
        shape = shape,
        checkedThumbColor = colors.thumbColor(enabled, checked).value,
        checkedTrackColor = colors.trackColor(enabled, checked).value,
        interactionSource = interactionSource,
        content = { content() },
    )
}
