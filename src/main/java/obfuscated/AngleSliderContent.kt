/*
 * Composable lambda that shows an angle slider wired to a gradient offset callback. It keeps an
 * integer angle in a state object that starts at 0, builds a change handler from the callback and
 * that state, and passes both to SliderControl.render. Flags for the callback are worked out from
 * the incoming bits before it picks a branch, and both branches end by handing a new instance of
 * itself, built with the same callback, to the object returned by a0().
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class AngleSliderContent(
  internal val changedFlags: Int,
  internal val onGradientOffsetChange: Function1<GradientOffset, Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

  public override fun invoke(composer: Composer, changed: Int) {
    val onChange: Function1<GradientOffset, Unit> = this.onGradientOffsetChange;
    // Bit 0 is forced on here, and the same value is later passed to the instance built at the
    // end.
    val value: Int = this.changedFlags or 1;
    val restartComposer: androidx.compose.runtime.b = composer.r(-228551239);
    var dirty: Int = value;
    // Only when bits 1 to 3 (mask 14) of the incoming flags are clear are the callback's flags
    // derived from N(onChange): 4 if it returns true and 2 if not, then merged with the incoming
    // bits.
    if ((value and 14) == 0) {
      if (restartComposer.N(onChange)) {
        dirty = 4;
      } else {
        dirty = 2;
      }

      dirty = dirty or value;
    }

    // Skip recomposition when nothing changed.
    if ((dirty and 11) == 2 && restartComposer.u()) {
      restartComposer.y();
    } else {
      restartComposer.g(-492369756);
      var remembered: Any? = restartComposer.h();
      val empty: Any? = Composer.a.b;
      // A new state holding 0 is created and stored only when the value read back is identical to
      // Composer.a.b; otherwise the object read back is used as the state.
      if (remembered === empty) {
        remembered = androidx.compose.runtime.C.g(0);
        restartComposer.H(remembered);
      }

      restartComposer.Y(false);
      val angleState = remembered as MutableState<Int>;
      val sliderModifier: Modifier = androidx.compose.foundation.layout.o0.r(Modifier, 250);
      val angle: Int = angleState.value;
      restartComposer.g(511388516);
      val inputsChanged: Boolean = restartComposer.N(angleState) or restartComposer.N(onChange);
      var onAngleChange: Any? = restartComposer.h();
      // The handler is rebuilt when either N check on the state or the callback returns true, or
      // when the slot read back is Composer.a.b.
      if (inputsChanged || onAngleChange === empty) {
        onAngleChange = GradientOffsetSelectionHandler2(onChange, angleState);
        restartComposer.H(onAngleChange);
      }

      restartComposer.Y(false);
      // Passes the label "Angle", the current angle, the fixed GradientColorPicker.angleValues
      // list, two null strings and the handler.
      SliderControl.render(
        sliderModifier,
        angle,
        "Angle",
        null as String?,
        null as String?,
        GradientColorPicker.angleValues,
        onAngleChange as Function1<*, *>,
        restartComposer,
        262534,
        24
      );
    }

    val scope: androidx.compose.runtime.v? = restartComposer.a0();
    if (scope != null) {
      scope.d = AngleSliderContent(value, onChange);
    }
  }
}
