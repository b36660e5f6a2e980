/*
 * A reusable constrainAs block: each call links the scope's d anchor to startRef's e anchor and
 * its j anchor to endRef's g anchor.
 */
package obfuscated

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainAsBlock(
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.d.linkTo(startRef.e)
        constrainAs.j.linkTo(endRef.g)
    }
}
