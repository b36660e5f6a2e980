/*
 * Holds a description string and, when invoked on a semantics scope, sets it as that scope's
 * content description.
 */
package obfuscated

import kotlin.jvm.functions.Function1

class EndContentDescriptionSetter(val endContentDescription: String) : LambdaBase<Unit>(1),
    Function1<SemanticsScope, Unit> {

        /**
         * Sets content description to embedded endContentDescription.
         */
    override fun invoke(scope: SemanticsScope) {
        scope.setContentDescription(endContentDescription)
    }

}
