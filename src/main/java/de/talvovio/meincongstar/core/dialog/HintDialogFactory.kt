/*
 * Supplies a new HintDialog on every invoke, as a no-argument function object.
 */
package de.talvovio.meincongstar.core.dialog

import de.talvovio.meincongstar.core.dialog.dialogs.HintDialog

internal object HintDialogFactory : Function0<HintDialog> {
    override fun invoke(): HintDialog {
        return HintDialog()
    }

}
