/*
 * Singleton lambda that passes its semantics receiver to clearSemantics.
 */
package obfuscated

object ModifierUnitLambda : (SemanticsReceiver) -> Unit {
    override fun invoke(
        semantics: SemanticsReceiver
    ) {
        clearSemantics(semantics)
    }
}
