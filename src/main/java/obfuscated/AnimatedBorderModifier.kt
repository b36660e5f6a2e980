/*
 * Builds a Modifier from an animated value by creating or reusing four objects on each call.
 * isActive feeds the first object, whose value seeds the second. The third is built from both and
 * passed to No2.e keyed on Unit. The fourth wraps the second's c property and is handed to the
 * animation function. The function's result is the returned Modifier.
 */
package obfuscated

import androidx.compose.runtime.C
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@InAppMessagingScope
private class AnimatedBorderModifier(
    @JvmField val isActive: Function0<*>,
    @JvmField val animation: Function1<Any?, *>,
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(m: Modifier, composer: Composer, changed: Int): Modifier = n(m, composer, changed)

    fun n(m: Modifier, composer: Composer, changed: Int): Modifier {
        composer.O(759876635)
        val springSpec: yt = sj7.a
        var selectedReference = composer.h()
        val empty = Composer.a.b
        // Each cached object here follows one pattern: composer.h() is compared by identity with
        // Composer.a.b. Only on a match is a new value built and passed to composer.H, so later
        // calls keep the earlier instance.
        if (selectedReference === empty) {
            selectedReference = C.d(isActive)
            composer.H(selectedReference)
        }
        val targetState = selectedReference as A08<*>
        var component = composer.h()
        if (component === empty) {
            // The first object's value must be an Hw5, or this cast throws ClassCastException.
            val initialValue = (targetState.value as Hw5).a
            component = jr(Hw5(initialValue), sj7.b, Hw5(sj7.c), 8)
            composer.H(component)
        }
        val animatable = component as jr<*, *>
        val effectKey = Unit
        val animatableChanged = composer.n(animatable)
        var effect = composer.h()
        // The effect is also rebuilt when composer.n(animatable) returns true, so a different
        // animatable gets a fresh effect.
        if (animatableChanged || effect === empty) {
            effect = rj7(targetState, animatable, null)
            composer.H(effect)
        }
        No2.e(composer, effectKey, effect as TwoArgFunction<*, *, *>)
        val animatedState: tt = animatable.c
        val stateChanged = composer.N(animatedState)
        var valueProvider = composer.h()
        if (stateChanged || valueProvider === empty) {
            valueProvider = nj7(0, animatedState)
            composer.H(valueProvider)
        }
        val animatedValue = valueProvider as Function0<*>
        val modifierReference = animation.invoke(animatedValue) as Modifier
        composer.G()
        return modifierReference
    }
}
