/*
 * Restart lambda that calls ModalOverlay again with its captured arguments, setting the lowest
 * changed-flag bit first.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ModalOverlayLambda(
    private val isOpen: Boolean,
    private val onClose: () -> Unit,
    private val fraction: () -> Float,
    private val color: Long,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        ModalOverlay(isOpen, onClose, fraction, color, p1, updateChangedFlags(changed or 1))
    }
}
