/*
 * Provides a shared default Yl4 built from empty or zero values, including a zero-sized
 * MeasureResult whose placeChildren does nothing, and a composable that keeps an sm4 across
 * recreation through rememberSaveable with sm4.y as saver.
 */
package obfuscated

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

@JvmField
val defaultParams: Yl4 = Yl4(
    null, 0, false, 0f,
    object : MeasureResult {
        override val alignmentLines: Map<AlignmentLine, Int> = emptyMap()

        override val width: Int
            get() = 0

        override val height: Int
            get() = 0

        override fun placeChildren() {}
    },
    0f, false, CoroutineScope(EmptyCoroutineContext), DX1.b(), Constraints(), emptyList(),
    0, 0, 0, Orientation.Vertical, 0, 0
)

@Composable
fun rememberOffset(x: Int = 0, y: Int = 0): sm4 {
    // The initializer runs only when no saved value exists, so later calls with different x or y
    // do not reset the stored sm4.
    return rememberSaveable(saver = sm4.y) {
        sm4(x, y)
    }
}
