/*
 * Semantics block for the progress bar. It first applies SemanticsPropertiesKt.applyBaseSemantics,
 * then stores the captured progressColor, wrapped in ColorDefaults, under
 * ProgressColorSemantics.progressColorKey.
 */
package de.talvovio.meincongstar.features.consumption.component

import obfuscated.ColorDefaults
import obfuscated.ProgressColorSemantics
import obfuscated.SemanticsPropertiesKt
import obfuscated.SemanticsPropertyReceiver

private class ProgressSemanticsFirst(
    private val progressColor: Long
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        SemanticsPropertiesKt.applyBaseSemantics(semantics)
        semantics.set(ProgressColorSemantics.progressColorKey, ColorDefaults(this.progressColor))
    }
}
