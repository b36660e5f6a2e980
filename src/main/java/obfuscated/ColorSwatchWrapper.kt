/*
 * Captures every argument of one ColorPicker call so that the same call can be made again with a
 * new Composer. invoke replays the arguments unchanged except for the flag word.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ColorSwatchWrapper(
  private val `$modifier`: Modifier,
  private val `$initialColor`: Long,
  private val `$ringOuterRadiusFraction`: Float,
  private val `$ringInnerRadiusFraction`: Float,
  private val `$ringBackgroundColor`: Long,
  private val `$ringBorderStrokeColor`: Long,
  private val `$ringBorderStrokeWidth`: Float,
  private val `$selectionRadius`: Float,
  private val `$onColorChange`: TwoArgFunction<PickedColor, String, Unit>,
  private val `$$changed`: Int,
  private val `$$default`: Int,
) : Lambda<Unit>(2), TwoArgFunction<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // `$$changed or 1` always sets bit 0: a stored 6 becomes 7 and a stored 7 stays 7. The changed
    // argument of invoke is not used.
    ColorPicker(`$modifier`, `$initialColor`, `$ringOuterRadiusFraction`, `$ringInnerRadiusFraction`,
        `$ringBackgroundColor`, `$ringBorderStrokeColor`, `$ringBorderStrokeWidth`, `$selectionRadius`,
        `$onColorChange`, composer, `$$changed` or 1, `$$default`)
  }
}
