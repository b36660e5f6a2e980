/*
 * Wraps a CoroutineOwner as a no-argument callback; each invocation launches a new
 * LaunchOnInvokeBlock in the owner's scope.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class LaunchOnInvokeAction(private val owner: CoroutineOwner) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        CoroutineLauncher.launch(owner.scope, block = LaunchOnInvokeBlock(owner, null))
    }
}
