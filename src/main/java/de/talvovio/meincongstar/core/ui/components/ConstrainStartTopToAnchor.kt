package de.talvovio.meincongstar.core.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Aligns the start with the anchor's start and the top with the parent's top.
 */
internal class ConstrainStartTopToAnchor(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * The card's start follows the anchor, not the parent, so moving the anchor horizontally moves
     * the card too; vertically it is always the parent's top.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
