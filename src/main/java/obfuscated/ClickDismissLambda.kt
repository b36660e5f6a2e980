/*
 * Adapts a dismiss callback into a no-argument function that reports the current brush color.
 */
package obfuscated

internal class ClickDismissLambda(
  private val onDismiss: (BrushColor) -> Unit,
  private val brushColor: MutableState<BrushColor>,
) : () -> Unit {
    /**
     * Reads brushColor.value only when invoked, so the callback gets the latest state, not the
     * value at construction.
     */
    public override fun invoke(): Unit = onDismiss(brushColor.value)
}
