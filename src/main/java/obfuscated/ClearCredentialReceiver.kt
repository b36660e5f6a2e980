/*
 * Receives the framework's outcome for a clear-credential-state request and logs either result
 * under the tag "CredManProvService".
 */
package obfuscated

import android.credentials.ClearCredentialStateException
import android.os.OutcomeReceiver
import android.util.Log

public class ClearCredentialReceiver : OutcomeReceiver<Void?, ClearCredentialStateException> {
    override fun onError(error: ClearCredentialStateException) {
        Log.i(
            "CredManProvService", 
            "ClearCredentialStateException error returned from framework"
        )
        ClearCredentialError(null)
        throw kotlin.NullPointerException()
    }

    /**
     * The result type is Void?, so the value that arrives here is null.
     */
    override fun onResult(result: Void?) {
        Log.i("CredManProvService", "Clear result returned from framework: ")
        throw kotlin.NullPointerException()
    }
}
