/*
 * Holds every argument of one DrawerComposables.ModalDrawer call and replays that call when
 * invoked with a Composer. This lets the same drawer be composed again from stored values.
 */
package obfuscated

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

internal class ModalDrawerLambda(
    private val drawerPredictiveBackState: DrawerPredictiveBackState,
    private val windowInsets: WindowInsets,
    private val modifier: Modifier,
    private val drawerShape: Shape,
    private val drawerContainerColor: Long,
    private val drawerContentColor: Long,
    private val drawerTonalElevation: Float,
    private val content: Function3<ColumnScope, Composer, Int, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed in is ignored. The saved changedFlags, with bit 1 set, go
        // through ComposeBits.updateChangedFlags, while defaultFlags are passed on unchanged.
        DrawerComposables.ModalDrawer(drawerPredictiveBackState, windowInsets, modifier, drawerShape, drawerContainerColor, drawerContentColor, drawerTonalElevation, content, composer, ComposeBits.updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
