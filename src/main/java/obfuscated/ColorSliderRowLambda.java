/*
 * Composable call wrapper that stores every argument for ColorPickerComponents.ColorSliderRow and
 * replays them, together with the Composer passed at invoke time, each time it is invoked.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class ColorSliderRowLambda implements TwoArgFunction {

  public final float $width;
  public final float $height;
  public final float $paddingStart;
  public final float $paddingEnd;

  public final Modifier.a $textStyle;
  public final Modifier $modifier;
  public final Function1 $onAlphaChange;
  public final Function1 $onValueChange;
  private final int $$changed;

  /**
   * The two Function1 arguments map in order to $onValueChange and then $onAlphaChange, and i
   * becomes the stored change flags.
   */
  public ColorSliderRowLambda(Modifier.a a, Modifier aVar, float f, float f2, float f3, float f4, Function1 function1, Function1 function12, int i) {
    this.$textStyle = a;
    this.$modifier = aVar;
    this.$width = f;
    this.$height = f2;
    this.$paddingStart = f3;
    this.$paddingEnd = f4;
    this.$onValueChange = function1;
    this.$onAlphaChange = function12;
    this.$$changed = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The second argument must be a non-null Integer, because the getClass call throws
    // NullPointerException on null; only its nullness is checked.
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    Intrinsics.checkNotNullParameter(this.$onValueChange, "$onValueChange");
    Intrinsics.checkNotNullParameter(this.$onAlphaChange, "$onAlphaChange");
    // The change flags come from those the caller supplied at construction.
    int changed = ChangedFlags.update(this.$$changed | 1);
    // Receives changed, which was computed with the lowest bit forced on, so the stored $$changed
    // itself stays the same between calls.
    ColorPickerComponents.ColorSliderRow(this.$textStyle, this.$modifier, this.$width, this.$height, this.$paddingStart, this.$paddingEnd, this.$onValueChange, this.$onAlphaChange, composer, changed);
    return Unit.INSTANCE;
  }
}
