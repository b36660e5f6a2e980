package obfuscated

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * One-argument callback that ignores its CallbackInput and does nothing.
 */
internal object NoOpLambda : Lambda<Unit>(1), Function1<CallbackInput, Unit> {

    override fun invoke(input: CallbackInput) {
    }
}
