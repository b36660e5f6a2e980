/*
 * Constraint block for ConstraintLayout that links a composable's start and top to the parent's
 * start and top, and ends it at the indicator's start edge.
 */
package obfuscated

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IndicatorConstrainer(private val indicator: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.end.linkTo(indicator.start)
        scope.top.linkTo(parent.top)
    }
}
