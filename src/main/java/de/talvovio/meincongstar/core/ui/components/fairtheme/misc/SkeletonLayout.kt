package de.talvovio.meincongstar.core.ui.components.fairtheme.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import obfuscated.FairTheme

/**
 * Height of the skeleton until the content has been measured.
 */
val DefaultSkeletonHeight: Dp = 128.dp

/**
 * Wrapper that shows the [skeleton] while [showSkeleton] is true and otherwise shows its [content] when
 * [showContent] is set to true. The skeleton height starts at [defaultSkeletonHeight] and afterwards follows
 * the last measured height of the [content].
 *
 * If no custom [skeleton] is provided then by default [DefaultSkeleton] will be used.
 */
@Composable
fun SkeletonLayout(showSkeleton: Boolean, showContent: Boolean, modifier: Modifier = Modifier, defaultSkeletonHeight: Dp = DefaultSkeletonHeight, skeleton: @Composable (Modifier) -> Unit = ComposableSingletons.defaultSkeleton, content: @Composable (Modifier) -> Unit) {
    // Remembered, so the height measured while content is visible carries over when the skeleton
    // is shown again, matching the content's size.
    var calculatedHeight by remember { mutableStateOf(defaultSkeletonHeight) }
    val density = LocalDensity.current

    if (showSkeleton) {
        // With both flags false, nothing is drawn. When both are true, the skeleton wins.
        skeleton(modifier.height(calculatedHeight).testTag("skeleton layout"))
    } else if (showContent) {
        // Only content reports its size. The skeleton never changes calculatedHeight, so it keeps
        // the last measured content height.
        content(modifier.onSizeChanged {
            // Converts pixels to Dp with the current density, e.g. 300 px at density 2.0 gives
            // 150.dp.
            with(density) { calculatedHeight = it.height.toDp() }
        })
    }
}

/**
 * The skeleton SkeletonLayout shows by default: a light grey rounded area filling the width.
 */
@Composable
fun DefaultSkeleton(modifier: Modifier) {
    Box(modifier.fillMaxWidth().background(FairTheme.colors.primary100, RoundedCornerShape(FairTheme.spacing.cornerRadius)))
}
