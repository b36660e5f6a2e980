/*
 * Composable body that runs when composer.F accepts the low bits of intValue. It adds semantics
 * from a remembered PropertyMapper2(26) to a modifier, remembers a PropertyMapper2(27) callback,
 * and passes both to androidx.compose.ui.layout.Z.a. Otherwise it calls composer.y.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

@GeneratedMarker
internal class SimpleLayoutContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // Bit 0 and a check that bits 0–1 differ from 2 go to composer.F; for intValue 2 these are
        // 0 and false.
        if (composer.F(intValue and 1, (intValue and 3 != 2))) {
            var modifier: Modifier = Modifier.T2
            var remembered = composer.h()
            val value = Composer.a.b
            if (remembered === value) {
                remembered = PropertyMapper2(26)
                composer.H(remembered)
            }
            modifier = appendSemantics(modifier, false, remembered as Function1<SemanticsPropertyReceiver, Unit>)
            val changed = composer.n(null)
            var rememberedCallback = composer.h()
            val value2 = Composer.a.b
            // Unlike the semantics mapper, this callback is also rebuilt whenever composer.n(null)
            // reports a change.
            if (changed || rememberedCallback === value2) {
                rememberedCallback = PropertyMapper2(27)
                composer.H(rememberedCallback)
            }
            androidx.compose.ui.layout.Z.a(modifier, rememberedCallback as Function1<LayoutCoordinates, Unit>)
            throw NullPointerException()
        } else {
            composer.y()
        }
    }
}
