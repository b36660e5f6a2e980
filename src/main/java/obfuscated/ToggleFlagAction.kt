package obfuscated

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument action that flips the host's flagState value, so true becomes false and false
 * becomes true.
 */
private class ToggleFlagAction(val host: FlagHost) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val hostFlag = host.flagState
        hostFlag.value = !hostFlag.value
    }
}
