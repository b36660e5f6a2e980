/*
 * Wraps NoticeDialog.getCondition as a file-private one-argument function object, passing the
 * Injector through and returning its result unchanged.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.NoticeDialog
import obfuscated.Injector

private object NoticeDialogCondition : Function1<Injector, Any?> {
    override fun invoke(p1: Injector): Any? {
        return NoticeDialog.getCondition(p1)
    }

}
