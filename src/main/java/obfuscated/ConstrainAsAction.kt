/*
 * Links a constraint scope's top, start and end edges to the matching edges of its parent.
 */
package obfuscated

internal object ConstrainAsAction : (ConstraintScope) -> Unit {

    override fun invoke(scope: ConstraintScope) {
        val top = scope.top
        val parent = scope.parent
        val parentTop = parent.top
        ConstraintAligner2.linkTo(top, parentTop)
        OffsetTarget.linkTo(scope.start, parent.start)
        OffsetTarget.linkTo(scope.end, parent.end)
    }
}
