/*
 * Writes scaleX on the builder, marks its matrix dirty, then invalidates it.
 */
package obfuscated

internal object FloatFieldSetter : (ChartLayoutBuilder, Float) -> Unit {
override fun invoke(builder: ChartLayoutBuilder, value: Float) {
    builder.scaleX = value
    builder.matrixDirty = true
    builder.invalidate()
}
}
