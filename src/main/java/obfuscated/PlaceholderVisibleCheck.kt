/*
 * Reports the placeholder as visible whenever its alpha is above zero; an alpha of exactly 0.0
 * counts as hidden.
 */
package obfuscated

import androidx.compose.runtime.State

private class PlaceholderVisibleCheck(
    private val placeholderAlpha: State<Float>,
) : () -> Boolean {
    override fun invoke(): Boolean = placeholderAlpha.value > 0.0f
}
