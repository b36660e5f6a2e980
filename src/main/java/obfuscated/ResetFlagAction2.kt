/*
 * Function object that clears a holder's flag, writing only when the flag is currently set.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal object ResetFlagAction2 : Lambda<Unit>(1), Function1<FlagHolder, Unit> {
    override fun invoke(holder: FlagHolder) {
        if (holder.isFlagSet()) {
            holder.setFlagSet(false)
        }
    }
}
