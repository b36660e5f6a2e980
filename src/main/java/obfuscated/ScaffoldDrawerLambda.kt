/*
 * Captures a drawer's insets, modifier, shape, colors, elevation and content. When invoked with
 * predictive-back state, it passes all of them to ModalDrawerSheet. The colors travel as raw Long
 * values.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ScaffoldDrawerLambda(private val windowInsets: LayoutMeasurer, private val modifier: Modifier, private val drawerShape: AnimationFactory, private val drawerContainerColor: Long, private val drawerContentColor: Long, private val drawerTonalElevation: Float, private val content: @Composable (ModifierFactory) -> Unit) {
    @Composable operator fun invoke(ph: DrawerPredictiveBackState) = ModalDrawerSheet(ph, windowInsets, modifier, drawerShape, drawerContainerColor, drawerContentColor, drawerTonalElevation, content)
}
