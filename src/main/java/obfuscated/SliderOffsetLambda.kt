/*
 * Keeps the slider state's totalWidth equal to the element's measured pixel width on each resize.
 */
package obfuscated

import androidx.compose.material3.RangeSliderState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged

internal fun Modifier.rangeSliderWidth(rangeSliderState: RangeSliderState): Modifier =
    onSizeChanged {
        rangeSliderState.totalWidth = it.width
    }
