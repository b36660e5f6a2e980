package obfuscated

import android.app.Activity
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.PasswordCredential
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import de.talvovio.meincongstar.features.login.LoginType
import javax.inject.Inject

/** A username and password kept by a credential store, with the way it was stored. */
data class Credential(val username: String?, val password: String, val loginType: LoginType)

/** Saves and reads the user's password through androidx Credential Manager from the foreground activity. */
class CredentialManagerHelper @Inject constructor(val activityProvider: ForegroundActivityProvider) {

    val credentialManager = Manager()

    class Manager {
        /** The saved credential, or null when no credential provider took it. */
        suspend fun saveCredential(username: String, password: String, activity: Activity): Credential? = try {
            CredentialManager.create(activity).createCredential(activity, CreatePasswordRequest(username, password))
            Credential(username, password, LoginType.CREDENTIAL_MANAGER)
        } catch (e: Exception) {
            Logger.info("Credential Manager did not store the credential: $e")
            null
        }

        suspend fun getCredential(activity: Activity): Credential? = try {
            val response = CredentialManager.create(activity)
                .getCredential(activity, GetCredentialRequest(listOf(GetPasswordOption())))
            (response.credential as? PasswordCredential)?.let { Credential(it.id, it.password, LoginType.CREDENTIAL_MANAGER) }
        } catch (e: Exception) {
            Logger.info("Credential Manager gave no credential: $e")
            null
        }
    }
}
