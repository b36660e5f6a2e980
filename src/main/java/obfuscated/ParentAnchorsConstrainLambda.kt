package obfuscated

/**
 * Constraint block that links the scope's anchors to its parent and to [reference].
 */
internal class ParentAnchorsConstrainLambda(val reference: AnchorReference) : (ConstrainTarget) -> Unit {
    /**
     * Moves both primary and secondary anchors to the parent's edges and links the side anchor to
     * reference.
     */
    override fun invoke(scope: ConstrainTarget) {
        val primaryAnchor: LinkableAnchor = scope.primaryAnchor
        val parent: AnchorReference = scope.parent
        LinkableAnchor.moveToOrigin(primaryAnchor, parent.primaryEdge)
        LinkableAnchor.moveToOrigin(scope.secondaryAnchor, parent.secondaryEdge)
        AnchorLinks.linkSide(scope.sideAnchor, reference.sideEdge)
    }
}
