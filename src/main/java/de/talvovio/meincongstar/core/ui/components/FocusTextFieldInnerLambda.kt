/*
 * Forwards the composer to the given innerTextField unless the flag bits in i show that nothing
 * changed while the composer is skipping.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object FocusTextFieldInnerLambda : Lambda<Unit>(3),
    Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, i: Int) {
        var intValue = i
        // When bits 0xe are clear, adds 4 if the composer reports innerTextField changed,
        // otherwise 2.
        if ((intValue and 0xe) == 0) {
            intValue = intValue or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        // For example, i = 16 with an unchanged field becomes 18; 18 and 0x5b is 18, so a skipping
        // composer skips.
        if ((intValue and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            innerTextField.invoke(composer, intValue and 0xe)
        }
    }
}
