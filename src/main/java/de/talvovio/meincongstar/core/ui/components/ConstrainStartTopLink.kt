/*
 * Implements the constraint block that pins a composable's start and top edges to its parent's
 * start and top.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainStartTopLink : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        constrainAs.start.linkTo(parent.start)
        constrainAs.top.linkTo(parent.top)
    }
}
