/*
 * Keeps the picker's colour as separate hue, saturation, lightness and alpha states, seeded once
 * from the incoming colour. Each state change rebuilds the running colour and reports it upward.
 * The states feed the hue/saturation slider, the lightness/alpha picker and the preview, and each
 * control writes back into them.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import obfuscated.ColorPickerControls.LightnessAlphaPicker

/**
 * 색 피커.
 *
 * HueSaturationSlider(hue/saturation 선택) + LightnessAlphaPicker(lightness/alpha 선택) +
 * ColorPreview(현재 색)를 조합한다. 상태는 이 컴포저블 내부에 두고,
 * 색 변화는 [onColorChange] 콜백으로 상위에 알린다.
 */
@Composable
fun colorPicker(
    modifier: Modifier = Modifier,
    alpha: Dp = 8.dp,
    color: Long,
    onColorChange: (running: ColorValue, hsv: FloatArray) -> Unit,
) {
    // Only the preview reads or changes this model, and it has no effect on the computed running
    // colour.
    val renderColorModel = remember { mutableStateOf(ColorModel.HSL) }

    // 초기값을 HSL 공간으로 변환해 두고, 이후에는 UI가
    // hue/saturation/lightness/alpha 상태를 독립적으로 갱신한다.
    val initialHsl = ColorToHsl.toHsl(color)
    // remember has no keys, so a later change to the color argument does not reset the picker's
    // state.
    val hue = remember { mutableStateOf(initialHsl[0]) }
    val saturation = remember { mutableStateOf(initialHsl[1]) }
    val lightness = remember { mutableStateOf(initialHsl[2]) }
    val alphas = remember { mutableStateOf(ColorValue(color).alpha) }

    // 현재 HSL 상태와 알파로 만든 색.
    val runningColor = ColorValue.hslToColor(
        hue.value, saturation.value, lightness.value, alphas.value
    )

    // This runs during composition on every recomposition, including the first, so the caller also
    // gets the initial colour and may get repeated identical values.
    onColorChange(ColorValue(runningColor), ColorToHsl.toHsv(runningColor))

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // An aspect ratio of 1.3333334 makes the slider area 4:3, with its height three quarters
        // of the full width.
        HueSaturationSlider(
            modifier = Modifier.fillMaxWidth().aspectRatio(1.3333334f),
            hue = hue.value,
            saturation = saturation.value,
            alpha = alpha,
            onChange = { h, s ->
                hue.value = h
                saturation.value = s
            }
        )
        Column(modifier = Modifier.padding(8.dp)) {
            // It takes the current hue and saturation along with its own values, so it recomposes
            // whenever the slider above changes them.
            LightnessAlphaPicker(
                hue = hue.value,
                saturation = saturation.value,
                lightness = lightness.value,
                alpha = alphas.value,
                onChangeLightness = { lightness.value = it },
                onChangeAlpha = { alphas.value = it }
            )
            ColorPreview(runningColor, renderColorModel.value) {
                renderColorModel.value = it
            }
        }
    }
}
