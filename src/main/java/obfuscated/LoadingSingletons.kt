/*
 * Provides one shared composable that draws three bars, each 40 dp wide and 70, 90 and 50 dp tall.
 * The bars use ColorValue's first, second and third bar colors, painted in AnimationFactory.shape.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LoadingSingletons {
    /**
     * Emits the three spacers without a layout of its own, so the calling row or column decides
     * how they are arranged.
     */
    val SkeletonPlaceholders: @Composable () -> Unit = {
        val modifier = Modifier.size(40.dp, 70.dp)
        val color = ColorValue.firstBar
        val shape = AnimationFactory.shape
        Spacer(
            modifier = modifier.background(
                color,
                shape
            )
        )

        Spacer(
            modifier = Modifier.size(40.dp, 90.dp).background(
                ColorValue.secondBar,
                shape
            )
        )
        Spacer(
            modifier = Modifier.size(40.dp, 50.dp).background(
                ColorValue.thirdBar,
                shape
            )
        )
    }
}
