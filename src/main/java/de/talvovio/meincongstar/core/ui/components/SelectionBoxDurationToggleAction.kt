/*
 * Flips the Boolean in remeasureRequesterState and then sets d_3 on the constraint set to true.
 * The cast throws if the value is not a Boolean.
 */
package de.talvovio.meincongstar.core.ui.components

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

import obfuscated.MutableValue

internal class SelectionBoxDurationToggleAction(
    private val remeasureRequesterState: MutableValue,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !(remeasureRequesterState.value as Boolean)
        constraintSet.d_3 = true
    }
}
