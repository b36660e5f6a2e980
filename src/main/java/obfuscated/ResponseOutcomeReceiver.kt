/*
 * Passes OutcomeReceiver callbacks on to ResultRelay: results are converted before delivery, and
 * errors are cast to CredentialError and rebuilt from its type and message.
 */
package obfuscated

import android.os.OutcomeReceiver

class ResponseOutcomeReceiver :
    OutcomeReceiver<CredentialResponse, Throwable> {
    override fun onResult(result: CredentialResponse) {
        ResultRelay.deliverResult(null, ResponseConverter.Companion.convert(result))
    }

    override fun onError(error: Throwable) {
        val credentialError = error as CredentialError
        CredentialHelper.ensureLoaded()
        ResultRelay.deliverError(null, CredentialHelper.createException(credentialError.type, credentialError.message))
    }
}
