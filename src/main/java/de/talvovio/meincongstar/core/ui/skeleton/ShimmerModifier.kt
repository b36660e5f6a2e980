/*
 * Adds an animated shimmer placeholder to a modifier, clipped to a shape. Shimmer progress comes
 * from LocalShimmerTransitionState when an enclosing provider sets one, so several placeholders
 * can share one animation. Otherwise each composed use builds its own infinite 0-to-1 transition
 * sized to the screen. That state, the colors and an optional decoded grid bitmap go into a
 * ShimmerBrush, which is chained after the clip.
 */
package de.talvovio.meincongstar.core.ui.skeleton

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.extensions.screenHeightPixels
import de.talvovio.meincongstar.core.extensions.screenWidthPixels
import obfuscated.ColorDefaults
import obfuscated.ShimmerBrush
import obfuscated.ShimmerDefaults
import obfuscated.ShimmerTransitionState

/**
 * Defaults to null, so shimmer falls back to a transition of its own unless a provider higher in
 * the tree supplies a shared state.
 */
internal val LocalShimmerTransitionState = compositionLocalOf<ShimmerTransitionState?> { null }

internal fun Modifier.shimmer(
    shape: Shape = RoundedCornerShape(6),
    colors: List<ColorDefaults> = ShimmerDefaults.colors,
    addGrid: Boolean = false
) = composed {
    // Fallback branch: runs only when no shared state is provided, and gives this modifier
    // instance its own animation.
    val transitionState = LocalShimmerTransitionState.current ?: run {
        val transition = rememberInfiniteTransition(label = "rememberInfiniteTransition")

        val size = Size(
            width = screenWidthPixels,
            height = screenHeightPixels
        )
        val endOffset = Offset(x = 0f, y = screenWidthPixels)

        // Runs linearly from 0f to 1f every 1800 ms, then restarts at 0f rather than reversing, so
        // the sweep always moves in one direction.
        val transitionState = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1800, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "shimmerTransitionState",
        )
        // Has no keys, so the size and end offset captured on first composition stay fixed while
        // this modifier remains composed.
        remember {
            ShimmerTransitionState(
                transitionState = transitionState,
                size = size,
                endOffset = endOffset
            )
        }
    }

    // Decodes the drawable as a 32-bit ARGB bitmap and wraps it for Compose drawing.
    fun Context.resourceToImageBitmap(@DrawableRes drawableRes: Int): ImageBitmap {
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val imageBitmap = BitmapFactory.decodeResource(resources, drawableRes, options)
        return imageBitmap.asImageBitmap()
    }

    // LocalContext is read only when addGrid is true. When it is false, grid stays null and the
    // brush is built with useGrid false.
    val grid = if (addGrid) {
        val context = LocalContext.current
        context.resourceToImageBitmap(R.drawable.skeleton_grid)
    } else {
        null
    }

    // Remembered until colors, addGrid or transitionState change; the grid follows addGrid.
    val brush = remember(colors, addGrid, transitionState) {
        ShimmerBrush(
            colors = colors,
            useGrid = addGrid,
            grid = grid,
            shimmerTransitionState = transitionState
        )
    }

    // Clips first, so the brush that follows draws only inside the shape.
    clip(shape).then(brush)
}
