/*
 * A single-argument function that sets a fixed content description on whatever semantics scope it
 * receives.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class ContentDescriptionSetter4(private val contentDescription: String) : LambdaBase<Unit>(1), Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        SemanticsKt.setContentDescription(scope, this.contentDescription)
    }
}
