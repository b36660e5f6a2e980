/*
 * Supplies a new DataVolumeLowDialog on every invoke, as a no-argument function object that takes
 * no setup.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.DataVolumeLowDialog

internal object DataVolumeLowDialogFactory : Function0<DataVolumeLowDialog> {
    override fun invoke(): DataVolumeLowDialog {
        return DataVolumeLowDialog()
    }

}
