/*
 * Supplies a new SpeedStepDownDialog on every invoke, as a no-argument function object that takes
 * no setup.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.SpeedStepDownDialog

internal object SpeedStepDownDialogFactory : Function0<SpeedStepDownDialog> {
    override fun invoke(): SpeedStepDownDialog {
        return SpeedStepDownDialog()
    }

}
