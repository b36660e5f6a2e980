/*
 * Wraps wm.first in a ProvidedValueSlot and sets wm.second as its value.
 */
package obfuscated

fun TransitionFactory(wm: GradientStop): ProvidedValueSlot {
    val providedValueSlot = ProvidedValueSlot(wm.first as DeferredValue2)
    providedValueSlot.set(wm.first as DeferredValue2, wm.second)
    return providedValueSlot
}
