/*
 * Wraps applyConstraints as a one-argument function: the measurer is fixed at construction, and
 * each PropertyReceiver passed in is handed on together with it.
 */
package de.talvovio.meincongstar.core.ui.components

import obfuscated.LayoutMeasurer
import obfuscated.PropertyReceiver
import obfuscated.applyConstraints

internal class SelectionBoxDurationApplyConstraints(private val measurer: LayoutMeasurer) :
    (PropertyReceiver) -> Unit {
    override fun invoke(p1: PropertyReceiver) {
        applyConstraints(p1, measurer)
    }
}
