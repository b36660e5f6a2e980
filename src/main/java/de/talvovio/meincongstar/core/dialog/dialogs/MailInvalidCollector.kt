/*
 * Adapts MailInfo values to Booleans by forwarding, for each value, whether its verification state
 * equals INVALID to the wrapped collector.
 */
package de.talvovio.meincongstar.core.dialog.dialogs

import de.talvovio.meincongstar.features.main.mars.MailVerificationState
import kotlinx.coroutines.flow.FlowCollector
import obfuscated.MailInfo

class MailInvalidCollector(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<MailInfo> {


    override suspend fun emit(value: MailInfo) {
        upstream.emit(
            value.verificationState == MailVerificationState.INVALID
        )
    }

}
