/*
 * Semantics block: gives contentDescription to SemanticsKt.j, then ActionsHolder.g to
 * SemanticsKt.q, on the same scope.
 */
package obfuscated

internal class ContentDescriptionSemantics3(private final val contentDescription: String) : Function1<SemanticsScope, Unit> {
    override fun invoke(fm: SemanticsScope) {
        SemanticsKt.j(fm, contentDescription)
        SemanticsKt.q(fm, ActionsHolder.g)
    }
}
