/*
 * Decides where a username and password are stored and, when the answer is classic storage,
 * commits the autofill session of the current foreground activity. saveCredentials calls
 * chooseStorageType first, and the credential manager save attempt itself happens inside
 * chooseStorageType. A preselected credential manager or autofill choice is returned as is.
 * Otherwise an empty username or password gives classic storage, and the credential manager result
 * decides the rest: non-null means credential manager, null means classic.
 */
package obfuscated

import android.os.Build
import android.view.autofill.AutofillManager

@DataClassAnnotation
class CredentialSaver @ConstructorInject constructor(
    private val credentialManagerHelper: CredentialManagerHelper,
    private val foregroundActivityProvider: ScreenLockReceiver
) {
    /**
     * Saves the given credential and, when the classic storage is used, commits the pending
     * autofill session of the foreground activity.
     */
    suspend fun saveCredentials(username: String, password: String, preSelectedStorage: CredentialStorageType) {
        val storage = chooseStorageType(username, password, preSelectedStorage)
        val foregroundActivity = foregroundActivityProvider.getCurrentActivity()
        // The commit needs a foreground activity, classic storage and API level O or above, since
        // AutofillManager only exists from O on.
        if (foregroundActivity != null && storage == CredentialStorageType.CLASSIC && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            foregroundActivity.getSystemService(AutofillManager::class.java)?.commit()
        }
    }

    suspend fun chooseStorageType(username: String, password: String, preSelectedStorage: CredentialStorageType): CredentialStorageType {
        if (preSelectedStorage == CredentialStorageType.CREDENTIAL_MANAGER) {
            return CredentialStorageType.CREDENTIAL_MANAGER
        }
        if (preSelectedStorage == CredentialStorageType.AUTOFILL) {
            return CredentialStorageType.AUTOFILL
        }
        // Empty input never reaches the credential manager; for example, an empty password with a
        // CLASSIC preselection returns CLASSIC at once.
        if (username.isEmpty() || password.isEmpty()) {
            return CredentialStorageType.CLASSIC
        }

        // Try the Credential Manager
        return if (credentialManagerHelper.saveCredentialViaCredentialManager(
                username,
                password
            ) != null)
            CredentialStorageType.CREDENTIAL_MANAGER
        else
            CredentialStorageType.CLASSIC
    }
}
