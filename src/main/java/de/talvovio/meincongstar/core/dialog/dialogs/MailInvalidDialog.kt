package de.talvovio.meincongstar.core.dialog.dialogs

import kotlinx.coroutines.flow.Flow
import obfuscated.AppMessageDialog
import obfuscated.Injector

/**
 * The in-app message telling the user that the e-mail address on file is invalid.
 */
class MailInvalidDialog : AppMessageDialog("email_invalid") {

    companion object {
        fun getCondition(injector: Injector): Flow<Boolean> = mailCondition(injector) { MailInvalidCollector(it) }
    }
}
