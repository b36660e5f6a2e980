/*
 * Modifier factory that adds an animated border to the modifier it receives. It reads a
 * HostContext from LocalValues.hostLocal and keeps a PackedOffset state that starts at 0. From
 * these it builds a start action out of the border state holder and the offset state, and an
 * offset handler out of the context and the same state. Both are wrapped in an
 * AnimatedBorderModifier, which is joined to the incoming modifier together with
 * ModifierInfo.defaultInfo.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

@GeneratedMarker
internal class ModifierFactory2(
  public val stateHolder: AnimatedBorderState
) : Function3<Modifier, Composer, Int, Modifier> {

  public override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
    composer.O(-1914520728);
    val current: HostContext = composer.Q(LocalValues.hostLocal) as HostContext;
    var rememberedState: Any? = composer.h();
    val empty: Any? = Composer.a.b;
    // The offset state is created and stored only when the value read back is identical to
    // Composer.a.b.
    if (rememberedState === empty) {
      rememberedState = androidx.compose.runtime.C.g(PackedOffset(0L));
      composer.H(rememberedState);
    }

    val state = rememberedState as MutableState<PackedOffset>;
    val holder: AnimatedBorderState = this.stateHolder;
    val holderChanged: Boolean = composer.n(holder);
    var startAction: Any? = composer.h();
    // The start action is rebuilt when n(holder) returns true or nothing stored was read back, so
    // it never keeps a stale holder.
    if (holderChanged || startAction === empty) {
      startAction = IndexedAction(5, holder, state);
      composer.H(startAction);
    }

    val onStart = startAction as Function0<*>;
    val currentChanged: Boolean = composer.N(current);
    var offsetHandler: Any? = composer.h();
    // The offset handler is rebuilt when N(current) returns true, and it captures the same state
    // instance as the start action.
    if (currentChanged || offsetHandler === empty) {
      offsetHandler = GradientOffsetSelectionHandler(current, state, 0);
      composer.H(offsetHandler);
    }

    val borderModifier = AnimatedBorderModifier(onStart, offsetHandler as Function1<*, *>);
    val result: Modifier = androidx.compose.ui.f.a(modifier, ModifierInfo.defaultInfo, borderModifier);
    composer.G();
    return result;
  }
}
