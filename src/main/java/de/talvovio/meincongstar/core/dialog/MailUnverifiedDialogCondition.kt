/*
 * Wraps MailUnverifiedDialog.getCondition as a one-argument function object, passing the Injector
 * straight through and returning its result unchanged.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.MailUnverifiedDialog
import obfuscated.Injector

internal object MailUnverifiedDialogCondition : Function1<Injector, Any?> {
    override fun invoke(p1: Injector): Any? {
        return MailUnverifiedDialog.getCondition(p1)
    }

}
