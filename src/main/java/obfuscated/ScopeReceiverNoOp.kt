package obfuscated

import kotlin.jvm.internal.Lambda

/** Callback on a [ScopeReceiver] that does nothing. */
class ScopeReceiverNoOp : Lambda<Unit>(1), Function1<ScopeReceiver, Unit> {
    /**
     * Leaves receiver untouched; invoking this has no effect.
     */
    override fun invoke(receiver: ScopeReceiver) {
    }
}
