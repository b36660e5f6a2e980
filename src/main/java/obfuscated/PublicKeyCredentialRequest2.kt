/*
 * Credential option for a public-key request built from a JSON string; construction throws
 * IllegalArgumentException unless JsonValidator accepts the JSON.
 */
package obfuscated

import android.os.Bundle

public class PublicKeyCredentialRequest2 constructor(
    val requestJson: String,
    provider: Set<CredentialOption>?,
    clientDataHash: Bundle?,
    candidateQueryData: Bundle?,
    priority: Int,
) : CredentialOption(
    "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL",
    clientDataHash,
    candidateQueryData,
    false,
    true,
    provider,
    priority
) {
    init {
        require(JsonValidator.isValidJson(requestJson)) { "requestJson must not be empty, and must be a valid JSON" }
    }

    companion object
}
