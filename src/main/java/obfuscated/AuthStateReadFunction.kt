/*
 * Reads the saved AppAuth state from authState.txt in loginDir. The first line is a header, and
 * the rest is JSON that is decrypted first when the header says so. A missing file, a missing
 * newline, or any decrypt or parse failure yields null instead of throwing.
 */
package obfuscated

import java.io.File

import net.openid.appauth.AuthState
import org.json.JSONException

private suspend fun AuthStateDataStore.readAuthStateFromFile(): AuthState? {
    val content = File(loginDir, "authState.txt")
    if (content.exists().not()) return null

    val fileBytes = content.readBytes()

    // The header ends at the first newline byte, and everything after it is payload.
    val firstNewlineIndex = fileBytes.indexOf('\n'.code.toByte())
    if (firstNewlineIndex == -1) {
        // No newline found, return null
        return null
    }

    val firstLineBytes = fileBytes.copyOfRange(0, firstNewlineIndex)
    val firstLine = String(firstLineBytes, Charsets.UTF_8).trim()
    // Only the exact trimmed header "is_encrypted=true" counts, so a file starting
    // "is_encrypted=false\n{...}" is parsed as plain UTF-8 JSON.
    val isEncrypted = firstLine == "is_encrypted=true"

    val jsonData: ByteArray = fileBytes.copyOfRange(firstNewlineIndex + 1, fileBytes.size)
    return try {
        val jsonString: String = if (isEncrypted) {
            String(cryptoUtil.decrypt(jsonData), Charsets.UTF_8)
        } else {
            String(jsonData, Charsets.UTF_8)
        }
        AuthState.jsonDeserialize(jsonString)
    } catch (e: Exception) {
        // JSON errors are logged without their message so that no auth data reaches the log
        if (e is JSONException) {
            AppLogger.logFormatted(
                "JSON parsing error (no details for privacy). Exception class: %s, Stack: %s",
                e.javaClass.simpleName,
                e.stackTrace.contentToString()
            )
        } else {
            // Other failures, such as a decrypt error, are logged with the exception itself.
            AppLogger.logException(e, "Could not read auth state from file")
        }
        null
    }
}
