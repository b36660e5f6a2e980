/*
 * A semantics block that gives a node the stored content description and sets its role to
 * RoleTokens.Image.
 */
package obfuscated

internal class ContentDescriptionSemantics2(
    private val contentDescription: String
) : Function1<SemanticsScope, Unit> {

    override fun invoke(scope: SemanticsScope) {
        scope.contentDescription = contentDescription
        scope.role = RoleTokens.Image
    }
}
