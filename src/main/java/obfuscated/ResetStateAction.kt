/*
 * Semantics lambda that passes its scope to SemanticsKt.configure.
 */
package obfuscated

object ResetStateAction : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsKt.configure(scope)
    }
}
