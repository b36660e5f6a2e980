/*
 * Semantics block passing label and pattern joined by a comma and space to SemanticsKt.j, e.g.
 * "PIN" and "4 digits" give "PIN, 4 digits".
 */
package obfuscated

internal class SetLabelAndPatternSemantics(
    private val labelText: String,
    private val pattern: String
) : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        SemanticsKt.j(scope, "$labelText, $pattern")
    }
}
