/*
 * On every invoke, applies two values that rh5 computes from drawerPredictiveBackState and the
 * draw scope, so each pass reads the state's current values.
 */
package obfuscated

import androidx.compose.ui.graphics.g
import kotlin.jvm.internal.Lambda

private class DrawerPredictiveBackDraw(
    private val drawerPredictiveBackState: DrawerPredictiveBackState,
    private val isRtl: Boolean,
) : Lambda<Unit>(1), (g) -> Unit {
    override fun invoke(drawScope: g) {
        drawScope.w(rh5.c(drawScope, drawerPredictiveBackState))
        drawScope.n(rh5.d(drawScope, drawerPredictiveBackState))
        // Horizontal origin follows the layout direction, vertically centred.
        drawScope.I1(KO8.a(if (isRtl) 1f else 0f, 0.5f))
    }
}
