/*
 * Supplies a new OptInDialog on every invoke, as a file-private function object.
 */
package de.talvovio.meincongstar.core.dialog

import obfuscated.OptInDialog

private object OptInDialogFactory : Function0<OptInDialog> {
    override fun invoke(): OptInDialog {
        return OptInDialog()
    }

}
