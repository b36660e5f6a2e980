/*
 * Constrains a composable in a ConstraintLayout: its start follows the icon or the text, and its
 * bottom matches the text's bottom.
 */
package obfuscated

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainAsBlock2(val `$iconRef`: ConstrainedLayoutReference,
                                 val `$textRef`: ConstrainedLayoutReference,
                                 val `$usageBarRef`: FairPriceViewModel) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // With showFootNotes true the start links to the icon's end, otherwise to the text's end.
        constrainAs.start.linkTo(if (`$usageBarRef`.showFootNotes) `$iconRef`.end else `$textRef`.end)
        constrainAs.bottom.linkTo(`$textRef`.bottom)
    }
}
