/*
 * Logs any composer error with its throwable under a fixed message.
 */
package de.talvovio.meincongstar.core.dialog

import obfuscated.Logger

private fun handleComposerError(e: Throwable) {
    Logger.instance.error(e, "Dialog Airship: Composer Error")
}
