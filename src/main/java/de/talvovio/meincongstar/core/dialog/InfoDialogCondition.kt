/*
 * Wraps InfoDialog.getCondition as a one-argument function object, passing the Injector through
 * and returning its result unchanged.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.InfoDialog
import obfuscated.Injector

internal object InfoDialogCondition : Function1<Injector, Any?> {
    override fun invoke(p1: Injector): Any? {
        return InfoDialog.getCondition(p1)
    }

}
