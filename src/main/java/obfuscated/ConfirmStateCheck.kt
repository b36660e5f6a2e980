/*
 * Acts as a zero-argument callback that returns false when the payment sheet state is hidden.
 * Otherwise it launches a StateUpdateBlock coroutine and returns true.
 */
package obfuscated

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConfirmStateCheck(
    private val coroutineScope: CoroutineScope,
    private val state: PaymentSheetState,
) : Lambda<Boolean>(0), Function0<Boolean> {
    override fun invoke(): Boolean {
        if (!state.isVisible()) return false

        coroutineScope.launch(block = StateUpdateBlock(state, null))
        return true
    }
}
