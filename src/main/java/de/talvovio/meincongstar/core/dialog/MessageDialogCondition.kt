/*
 * Wraps MessageDialog.getCondition as a file-private one-argument function object, passing the
 * Injector through and returning its result unchanged.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.MessageDialog
import obfuscated.Injector

private object MessageDialogCondition : Function1<Injector, Any?> {
    override fun invoke(p1: Injector): Any? {
        return MessageDialog.getCondition(p1)
    }

}
