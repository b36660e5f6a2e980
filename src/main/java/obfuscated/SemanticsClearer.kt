/*
 * Function object that hands a semantics scope to SemanticsKt.clear.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal object SemanticsClearer : Function1<SemanticsScope, Unit> {
    override fun invoke(receiver: SemanticsScope) {
        SemanticsKt.clear(receiver)
    }
}
