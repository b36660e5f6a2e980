/*
 * Builds a credential request fixed to the public-key type string, rejecting at construction any
 * requestJson that is empty or that JSONObject cannot parse.
 */
package obfuscated

import android.os.Bundle
import org.json.JSONObject

class PublicKeyCredentialRequest public constructor(
    clientDataHash: String,
    requestJson: String,
    bundle: Bundle,
) : CredentialRequest(
    clientDataHash,
    "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL",
    bundle
) {

    init {

        val isValidJson = requestJson.isNotEmpty() && try {
            JSONObject(requestJson)
            true
        } catch (ex: Exception) {
            false
        }

        // require throws IllegalArgumentException with this message.
        require(isValidJson) { "requestJson must not be empty, and must be a valid JSON" }

    }

    companion object

}
