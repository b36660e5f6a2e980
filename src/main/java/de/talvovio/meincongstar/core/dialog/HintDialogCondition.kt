/*
 * Wraps HintDialog.getCondition as a one-argument function object, passing the Injector through
 * and returning its result unchanged.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.HintDialog
import obfuscated.Injector

internal object HintDialogCondition : Function1<Injector, Any?> {
    override fun invoke(p1: Injector): Any? {
        return HintDialog.getCondition(p1)
    }

}
