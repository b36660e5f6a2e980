/*
 * Semantics block with the same steps: SemanticsPropertiesKt.applyBaseSemantics runs first, then
 * the captured progressColor, wrapped in ColorDefaults, is stored under
 * ProgressColorSemantics.progressColorKey.
 */
package de.talvovio.meincongstar.features.consumption.component

import obfuscated.ColorDefaults
import obfuscated.ProgressColorSemantics
import obfuscated.SemanticsPropertiesKt
import obfuscated.SemanticsPropertyReceiver

private class ProgressSemanticsSecond(
    private val progressColor: Long
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.applyBaseSemantics(semantics)
        semantics.set(ProgressColorSemantics.progressColorKey, ColorDefaults(this.progressColor))
    }
}
