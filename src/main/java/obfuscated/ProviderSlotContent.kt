/*
 * When visible is true, composes by invoking the function returned by provider.value.a for idx;
 * otherwise it composes nothing.
 */
package obfuscated

import androidx.compose.runtime.Composable

internal class ProviderSlotContent(
    private val visible: Boolean,
    private val provider: A08<k75>,
    private val motionLayout: S75,
    private val slotPrefix: String,
    private val i: Int,
    private val idx: Int,
) {
    @Composable
    operator fun invoke() {
        if (visible) {
            provider.value.a(idx)()
        }
    }
}
