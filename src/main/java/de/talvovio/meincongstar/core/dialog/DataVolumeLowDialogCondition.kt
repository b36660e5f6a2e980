/*
 * Wraps DataVolumeLowDialog.getCondition as a one-argument function object, passing the Injector
 * straight through and returning its result unchanged.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.DataVolumeLowDialog
import obfuscated.Injector

internal object DataVolumeLowDialogCondition : Function1<Injector, Any?> {
    override fun invoke(p1: Injector): Any? {
        return DataVolumeLowDialog.getCondition(p1)
    }

}
