/*
 * Builds an indication modifier during composition from the indication that the composer returns.
 * When the indication is an ItemFactory, no interaction state is used. Otherwise an interaction
 * state held by the composer is reused, or a new one is created.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function3

@AnnotationD
internal class IndicationModifierFactory :
        Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(modifier: Modifier, composer: Composer, intValue: Int): Modifier {
        composer.O(-769426448)
        // The value may be null, and the cast allows that.
        val indication = composer.Q(androidx.compose.foundation.K.a) as IndicationSpec?
        val interactionSource = if (indication is ItemFactory) {
            composer.O(257340415)
            composer.G().let { null }
        } else {
            composer.O(257497337)
            // If composer.h() returns Composer.a.b, a new ScopeFactory.create() result goes to
            // composer.H. Otherwise the returned value is reused.
            @Suppress("IMPLICIT_CAST_TO_ANY") val x = (composer
                .h()).run {
                if (this === Composer.a.b) {
                    ScopeFactory.create().also { composer.H(it) }
                } else {
                    this
                }
            }
            composer.G().let { x as MutableInteractionState }
        }
        // Starts from Modifier.T2 with both flags false.
        val indicationModifier = androidx.compose.foundation.p.e(Modifier.T2, interactionSource, indication, false, false, null)
        composer.G()
        return indicationModifier
    }
}
