/*
 * Callback that writes each received ColorModel into the held state.
 */
package obfuscated

import androidx.compose.runtime.MutableState

internal class ColorModelSetter3(private val colorModel: MutableState<ColorModel>) : (ColorModel) -> Unit {
    override fun invoke(it: ColorModel) {
        colorModel.value = it
    }
}
