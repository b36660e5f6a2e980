/*
 * Lays out a ContentBox using the provider's modifier and a ScaledBorderDrawer measure policy. The
 * policy is remembered, so it is rebuilt only when the measurer or the scale factor changes.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
private fun DrawDebugBoundsContent(
    tmpReceiver: ConstraintMeasurer,
    thisDrawDebugBounds: ModifierProvider2,
    forcedScaleFactor: Float,
) {
    ContentBox(
        modifier = thisDrawDebugBounds.toModifier(Modifier),
        measurePolicy = remember(tmpReceiver, forcedScaleFactor) {
            ScaledBorderDrawer(tmpReceiver, forcedScaleFactor)
        },
    )
}
