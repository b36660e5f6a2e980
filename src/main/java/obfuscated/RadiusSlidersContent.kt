/*
 * Stacks three full-width labeled sliders that read and write caller-owned MutableState floats for
 * center x, center y and radius. Each change writes straight into the caller's state, so any
 * composable reading it recomposes.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
fun RadiusSlidersContent(
    centerX: MutableState<Float>,
    centerY: MutableState<Float>,
    radiusFriction: MutableState<Float>,
) {
    Column(modifier = Modifier) {
        LabeledSlider(
            label = "CenterX",
            value = centerX.value,
            onValueChange = { centerX.value = it },
            modifier = Modifier.fillMaxWidth(),
        )
        LabeledSlider(
            label = "CenterY",
            value = centerY.value,
            onValueChange = { centerY.value = it },
            modifier = Modifier.fillMaxWidth(),
        )
        // The slider labelled Radius drives radiusFriction.
        LabeledSlider(
            label = "Radius",
            value = radiusFriction.value,
            onValueChange = { radiusFriction.value = it },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
