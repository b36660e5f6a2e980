/*
 * Draws a progress path on a canvas and animates its progress with a 300 ms tween. The path is
 * remembered with even-odd filling, so it survives recomposition.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

val TinySpacing = 2.5f
val SmallSpacing = 7.5f

@Composable
fun ButtonRow(
    modifier: Modifier
) {
    val path = remember {
        Path().apply { fillType = PathFillType.EvenOdd }
    }
    val progress = remember { derivedStateOf { 0f } }
    val animatedProgress = animateFloatAsState(progress.value, DefaultSpringSpec)
    Canvas(modifier.semantics(false) { }) {
        drawProgressPath(path, animatedProgress.value)
    }
}

/**
 * Despite the name, this is a tween with StandardEasing, not a spring.
 */
val DefaultSpringSpec = tween<Float>(
    durationMillis = 300,
    easing = StandardEasing
)
