/*
 * Shared one-argument predicate over Modifier.Node values that rejects every node by always
 * returning false.
 */
package obfuscated

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class AlwaysFalsePredicate : Lambda<Boolean>(1), Function1<Modifier.Node, Boolean> {
    override fun invoke(node: Modifier.Node): Boolean = false

    internal companion object {
        val INSTANCE = AlwaysFalsePredicate()
    }
}
