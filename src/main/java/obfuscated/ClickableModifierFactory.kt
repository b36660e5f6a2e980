/*
 * Builds a clickable modifier whose look follows focus. It reads an IndicationHandle from a
 * composition local, remembers one InteractionTracker, collects that tracker's focused flag and
 * applies FocusColorModifiers.withFocusColor with a remembered lambda over rippleColor. It then
 * passes the result, the tracker, indication and a remembered click action to
 * androidx.compose.foundation.p.b and wraps that with androidx.compose.foundation.K.a. Each inner
 * O(...) call is closed by a G() before the next group opens, and the outer O is closed just
 * before returning.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@ClassMarker
internal class ClickableModifierFactory(
    val rippleColor: Long,
    val indication: IndicationSpec,
    val onClick: () -> Unit
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changedBits: Int
    ): Modifier {
        composer.O(500767564)
        val indicationHandle = composer.Q(androidx.compose.foundation.K.a) as IndicationHandle

        composer.O(-95774898)
        var rememberedSource = composer.h()
        val empty = Composer.a.b
        // The tracker is created only when the slot is empty and has no key, so the same tracker
        // is reused whatever rippleColor or onClick become.
        if (rememberedSource === empty) {
            rememberedSource = InteractionSources.create()
            composer.H(rememberedSource)
        }
        val interactionSource = rememberedSource as InteractionTracker
        composer.G()

        val isFocused = FocusInteractions.collectFocused(interactionSource, composer, 6).value as Boolean

        composer.O(-95770368)
        val colorChanged = composer.l(rippleColor)
        var rememberedColor = composer.h()
        if (colorChanged || rememberedColor === empty) {
            rememberedColor = LongValueLambda(1, rippleColor)
            composer.H(rememberedColor)
        }
        val colorFn = rememberedColor as Function0<*>
        composer.G()

        val modifierWithColor = FocusColorModifiers.withFocusColor(modifier, isFocused, colorFn)

        composer.O(-95764152)
        val clickChanged = composer.N(onClick)
        var rememberedClick = composer.h()
        if (clickChanged || rememberedClick === empty) {
            rememberedClick = ActionLambda(13, onClick)
            composer.H(rememberedClick)
        }
        val pressIndicationModifier = rememberedClick as Function0<*>
        composer.G()

        val inner = androidx.compose.foundation.p.b(
            modifierWithColor,
            interactionSource,
            null,
            false,
            indication,
            pressIndicationModifier,
            12
        )

        val result = androidx.compose.foundation.K.a(inner, interactionSource, indicationHandle)
        composer.G()
        return result
    }
}
