/*
 * Block taking an e0.a scope that passes the held placeable with the arguments 0, 0 and 0f to the
 * scope's o.
 */
package obfuscated

import androidx.compose.animation.r0
import androidx.compose.ui.layout.e0

private class PlacementBlock(private val placeable: e0, private val holder: r0) :
    LambdaBase<Unit>(1),
    (e0.a) -> Unit{

    override fun invoke(scope: e0.a) {
        if (scope.J0() != null) {
            throw NullPointerException()
        }
        scope.o(
            placeable,
            0,
            0,
            0f
        )
    }
}
