/*
 * Semantics block that marks a node invisible to users and sets the given string as its content
 * description.
 */
package obfuscated

internal class ContentDescriptionLambda3(
    private val contentDescription: String
) : Function1<SemanticsScope, Unit>, LambdaBase<Unit>(1) {
    override fun invoke(semanticsScope: SemanticsScope) {
        SemanticsKt.setInvisibleToUser(semanticsScope)
        SemanticsKt.setContentDescription(semanticsScope, contentDescription)
    }
}
