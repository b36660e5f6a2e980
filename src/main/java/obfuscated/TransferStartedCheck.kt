/*
 * Reads a shared boolean reference on every call, so it always reports the flag's current value.
 */
package obfuscated

import kotlin.jvm.internal.Ref

class TransferStartedCheck(
    private val isTransferStarted: Ref.BooleanRef
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isTransferStarted.element
    }
}
