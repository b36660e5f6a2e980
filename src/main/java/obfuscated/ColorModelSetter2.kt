/*
 * Callback that writes each ColorModel it receives into the mutable state it wraps.
 */
package obfuscated

private class ColorModelSetter2(private val colorModelDelegate: MutableValueState<ColorModel>) : Function1<ColorModel, Unit> {
    override fun invoke(it: ColorModel) {
        colorModelDelegate.value = it
    }
}
