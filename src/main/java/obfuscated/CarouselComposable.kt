/*
 * Lays out a pager as a horizontal carousel. A KeylineListProvider is built from the density, the
 * preferred and small item widths and the pager state. It is passed to CarouselLayout.render
 * together with padding, spacing and fling behavior.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun CarouselComposable(
    state: PagerState,
    preferredItemWidth: Float,
    modifier: Modifier = Modifier,
    itemSpacing: Float = 0f,
    flingBehavior: AnimatedScroller = CarouselItemDefaults.flingBehavior(state),
    minSmallItemWidth: Float = CarouselItemDefaults.minSmallItemWidth,
    maxSmallItemWidth: Float = CarouselItemDefaults.maxSmallItemWidth,
    contentPadding: PaddingValues2 = PaddingValues3(0f, 0f, 0f, 0f),
    content: @Composable BeaconIdGenerator.(Int) -> Unit,
) {
    val local = LocalDensity.current
    // Keyed on every input, so the provider is rebuilt only when the density, a width or the state
    // changes.
    val density = remember(local, preferredItemWidth, state, minSmallItemWidth, maxSmallItemWidth) {
        KeylineListProvider(local, preferredItemWidth, state, minSmallItemWidth, maxSmallItemWidth)
    }
    CarouselLayout.render(
        state,
        ScrollOrientation.Horizontal,
        density,
        contentPadding,
        2,
        modifier,
        itemSpacing,
        flingBehavior,
        content
    )
}
