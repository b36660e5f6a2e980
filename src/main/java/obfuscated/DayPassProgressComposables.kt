/*
 * Draws a rounded bar filled with a horizontal two-color gradient that animates forever. Two
 * animated colors run from the same tween in opposite directions, so the gradient's ends trade
 * colors over 3 seconds and then trade back. Reading both values while composing keeps the
 * gradient in step with the running transition.
 */
package obfuscated

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Progress bar whose gradient colours swap back and forth
@Composable
fun DayPassProgressBar(
    modifier: Modifier
) {
    // The transition is remembered, so both color animations keep running across recompositions
    // instead of restarting.
    val transition = rememberInfiniteTransition("day pass progress animation")
    Box(
        modifier = modifier.clip(RoundedCornerShape(DayPassProgressDefaults.dimensions.cornerRadius))
    ) {
        val colors = DayPassProgressDefaults.colors
        val startColor = colors.start
        val endColor = colors.end
        // A single spec is shared, so both colors move with identical timing and easing.
        val tweenSpec = tween<Color>(durationMillis = 3000, delayMillis = 0, easing = FastOutSlowInEasing)
        val firstColor = transition.animateColor(
            startColor,
            endColor,
            infiniteRepeatable(tweenSpec, RepeatMode.Reverse)
        )
        // This color starts where the first one ends. At every moment the two are mirror images
        // between the default start and end colors.
        val secondColor = transition.animateColor(
            endColor,
            startColor,
            infiniteRepeatable(tweenSpec, RepeatMode.Reverse)
        )
        // The inner box fills the clipped outer box, so the gradient gets the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(firstColor.value, secondColor.value),
                        start = Offset(0f, 0f),
                        end = Offset(Float.POSITIVE_INFINITY, 0f)
                    )
                )
        )
    }
}
