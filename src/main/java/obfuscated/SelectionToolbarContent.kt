/*
 * Composes a scrollable layout whose content lambda is built from a holder combining a scroll
 * state and a coroutine scope. Each of the scope, the holder and the content lambda is read from
 * the composer first. A new one is built and passed to H only when the value read equals empty or
 * one of its checked inputs reports a change. If the entry test fails, the else branch calls y and
 * composes nothing.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

@GeneratedMarker
internal class SelectionToolbarContent : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int ) {
        // The test receives bit 0 of changed and a flag that is true unless bits 0..1 equal 2.
        if (composer.F(changed and 1, (changed and 3) != 2)) {
            val scrollState = ScrollHelpers.rememberState(composer)
            var scopeValue = composer.h()
            val empty = Composer.a.b
            // A new scope is created only when the value read equals empty; otherwise the value
            // read is cast to TaskScope and used as is.
            if (scopeValue == empty) {
                scopeValue = EffectHelpers.createScope(EmptyContext.instance, composer)
                composer.H(scopeValue)
            }
            val scope = scopeValue as TaskScope
            // The non-short-circuit or runs both checks even when the first one already reports
            // true.
            val stateChanged = composer.N(scrollState) or composer.N(scope)
            var holderValue = composer.h()
            // The holder is rebuilt when either input check reports true as well as when the value
            // read equals empty.
            if (stateChanged || holderValue == empty) {
                holderValue = ScopedDataPassHolder(scrollState, scope)
                composer.H(holderValue)
            }
            val holder = holderValue as ScopedDataPassHolder
            val modifier = androidx.compose.foundation.layout.o0.d(Modifier.T2, 1.0f)
            val layoutModifier = ModifierDecorations.decorate(ModifierWrappers.wrap(ScrollHelpers.scrollable(androidx.compose.foundation.layout.o0.v(modifier, LayoutAlignment.Defaults.center, 2), scrollState, false)))
            // Every check here runs because of the non-short-circuit or, and any single true
            // result rebuilds the content lambda.
            val invalid = composer.i(0.0f) or composer.N(null) or composer.N(null) or composer.N(null) or composer.n(holder) or composer.k(0)
            var contentValue = composer.h()
            if (invalid || contentValue == empty) {
                contentValue = IndexedLambda(6, holder)
                composer.H(contentValue)
            }
            androidx.compose.ui.layout.t0.a(layoutModifier, contentValue as Function2<Composer, Int, Unit>, composer, 0, 0)
        } else {
            composer.y()
        }
    }
}
