/*
 * Holds one composable block whose content draws a single box. The box's modifier chain is built
 * from SkeletonDimens.itemPadding, a 1.0f value, SkeletonDimens.itemSize, the background color
 * passed in through PlaceholderColors and PlaceholderShapes.box.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal object ComposableLambdas2 {
    /**
     * The block is built with a fixed integer key, the box lambda and false; the key must stay the
     * same between builds.
     */
    val begin = ComposableBlock(
        -355168742,
        PlaceholderBoxComposable,
        false
    )

    object PlaceholderBoxComposable : Function3<PlaceholderColors, Composer, Int, Unit> {
        override fun invoke(
            colors: PlaceholderColors,
            composer: Composer,
            changed: Int
        ) {
            // The incoming changed flags are not used; 0 is passed down with the composer instead.
            androidx.compose.foundation.layout.j.a(
                androidx.compose.foundation.g.b(
                    androidx.compose.foundation.layout.o0.e(
                        androidx.compose.foundation.layout.o0.d(
                            androidx.compose.foundation.layout.g0.h(
                                Modifier, 0.0f, SkeletonDimens.itemPadding, 1
                            ),
                            1.0f
                        ),
                        SkeletonDimens.itemSize
                    ),
                    colors.backgroundColor,
                    PlaceholderShapes.box
                ), composer, 0
            )
        }
    }
}
