/*
 * Wraps WarningDialog.getCondition as a one-argument function object, passing the Injector through
 * and returning its result unchanged.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.WarningDialog
import obfuscated.Injector

internal object WarningDialogCondition : Function1<Injector, Any?> {
    override fun invoke(p1: Injector): Any? {
        return WarningDialog.getCondition(p1)
    }

}
