/*
 * Composable lambda that captures enabled, error, interaction, color and shape settings and hands
 * them unchanged to KE5.a on each invocation.
 */
package obfuscated

import androidx.compose.runtime.Composable

internal class OutlinedTextFieldContent2(
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: nc5,
    private val colors: ir8,
    private val shape: Gv7,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = KE5.a(
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
        colors = colors,
        shape = shape,
    )
}
