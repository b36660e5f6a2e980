/*
 * Semantics scope lambda that sets SemanticsValue.preset as the scope's property.
 */
package obfuscated

object ConfigureLambda : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsKt.setProperty(scope, SemanticsValue.preset)
    }
}
