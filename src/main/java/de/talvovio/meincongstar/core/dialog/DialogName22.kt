package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.SpeedStepDownDialog

/**
 * Creates a new SpeedStepDownDialog instance on every invoke, never reused.
 */
internal object DialogName22 : Function0<SpeedStepDownDialog> {
    override fun invoke(): SpeedStepDownDialog {
        return SpeedStepDownDialog()
    }

}
