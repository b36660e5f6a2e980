package de.talvovio.meincongstar.core.dialog

import obfuscated.OptInDialog

/**
 * Creates a new OptInDialog instance on every invoke, never reused.
 */
private object DialogName4 : Function0<OptInDialog> {
    override fun invoke(): OptInDialog {
        return OptInDialog()
    }

}
