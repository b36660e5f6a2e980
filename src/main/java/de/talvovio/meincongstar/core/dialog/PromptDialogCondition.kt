/*
 * Wraps PromptDialog.getCondition as a file-private one-argument function object, passing the
 * Injector through and returning its result unchanged.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.PromptDialog
import obfuscated.Injector

private object PromptDialogCondition : Function1<Injector, Any?> {
    override fun invoke(p1: Injector): Any? {
        return PromptDialog.getCondition(p1)
    }

}
