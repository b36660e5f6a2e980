/*
 * Lays out a title, a BrushSlider and the value as a percentage in one vertically centered row.
 * The slider is controlled: it only reports moves through onValueChange, so the caller must pass
 * the new value back for the thumb and label to change.
 */
package obfuscated

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TitledSlider(
    modifier: Modifier = Modifier,
    title: String,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    onValueChange: (Float) -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.width(40.dp),
            color = LabelTextColor,
            fontSize = 12.sp,
            fontWeight = LabelFontWeight
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives the slider whatever width remains after the fixed 40dp title, the 36dp
        // label and the two 10dp spacers.
        BrushSlider(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            valueRange = valueRange,
            trackHeight = 8.dp,
            thumbRadius = 10.dp,
            colors = BrushSliderDefaults.colors(activeTrackColor = BrushColor(SliderTrackColor))
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Scales by 100 and truncates toward zero whatever valueRange is, so 0.426 shows 42% and
        // 1.5 shows 150%.
        val sliderValue = buildString { append((value * 100).toInt()).append('%') }
        Text(
            text = sliderValue,
            modifier = Modifier.width(36.dp),
            color = LabelTextColor,
            fontSize = 12.sp,
            fontWeight = LabelFontWeight
        )
    }
}
