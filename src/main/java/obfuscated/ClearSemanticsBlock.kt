/*
 * Applies the wrapped node's tag to each semantics scope passed to invoke.
 */
package obfuscated

private class ClearSemanticsBlock(val node: ForwardingCardTestTags) : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        scope.applyTag(node.tag)
    }
}
