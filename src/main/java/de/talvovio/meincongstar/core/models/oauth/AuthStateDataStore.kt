/*
 * Reads and writes the AppAuth state as a single file. Each write decides on encryption from the
 * encryptionEnabled flow, and each read decides from the file's header line, so a file stays
 * readable after that setting changes. Both methods run on the IO dispatcher and use the same file
 * name and cipher. Most failures are logged, then become a null result or a skipped write.
 */
package de.talvovio.meincongstar.core.models.oauth

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

import net.openid.appauth.AuthState

import obfuscated.Logger

import org.json.JSONException

/**
 * Stores the [AuthState] as JSON in the file `authState.txt`. The first line of the file tells
 * whether the JSON after it is encrypted (`is_encrypted=true`) or not (`is_encrypted=false`).
 */
class AuthStateDataStore(
    private val directory: File,
    private val encryptionEnabled: StateFlow<Boolean>,
    private val cipher: Cipher
) {
    /**
     * Returns null when the file is missing, has no newline, cannot be decrypted or does not hold
     * valid JSON.
     */
    suspend fun readAuthStateFromFile(): AuthState? = withContext(Dispatchers.IO) {
        val file = File(directory, "authState.txt")
        if (file.exists()) {
            val data = file.readBytes()

            // read first line
            val firstLineEnd = data.indexOf('\n'.code.toByte())
            // A file without a newline has no header, so it is treated as unreadable rather than
            // parsed as plain JSON.
            if (firstLineEnd == -1) {
                return@withContext null
            }
            val firstLine = data.copyOfRange(0, firstLineEnd)
            // Any other header counts as plain text. Because of trim, "is_encrypted=true\r" still
            // counts as encrypted.
            val isEncrypted = firstLine.decodeToString().trim() == "is_encrypted=true"

            // decrypt from here
            val encryptedData = data.copyOfRange(firstLineEnd + 1, data.size)

            try {
                val json = if (isEncrypted) {
                    val decryptedBytes = cipher.decrypt(encryptedData)
                    decryptedBytes.decodeToString()
                } else {
                    encryptedData.decodeToString()
                }
                AuthState.jsonDeserialize(json)
            } catch (e: JSONException) {
                // Only the exception class and stack trace are logged, not the message, which
                // could carry auth-state content.
                Logger.d(
                    "JSON parsing error (no details for privacy). Exception class: %s, Stack: %s",
                    e.javaClass.simpleName,
                    e.stackTrace.contentToString()
                )
                null
            } catch (e: Exception) {
                Logger.e(e, "Could not read auth state from file")
                null
            }
        } else {
            null // The requested file is not existing.
        }
    }

    suspend fun writeAuthStateToFile(authState: AuthState) {
        withContext(Dispatchers.IO) {
            // Serializing first means the header and the payload are chosen together before the
            // file is touched.
            val json = authState.jsonSerializeString()

            val outputBytes = if(encryptionEnabled.value) {
                // If encryption throws, the state is still saved, as plain JSON with the false
                // header, rather than being lost.
                try {
                    "is_encrypted=true\n".encodeToByteArray() + encrypt(json)
                } catch (e: Exception) {
                    Logger.e(e, "Could not encrypt auth state")
                    val jsonWithEncryptionFlag = "is_encrypted=false\n" + json
                    jsonWithEncryptionFlag.encodeToByteArray()
                }
            } else {
                val jsonNotEncrypted = "is_encrypted=false\n" + json
                jsonNotEncrypted.encodeToByteArray()
            }

            val file = File(directory, "authState.txt")
            try {
                if (!directory.exists()) {
                    try {
                        // Creates the directory on the first write; if this throws, the write is
                        // abandoned and nothing is deleted.
                        directory.mkdirs()
                    } catch (e: Exception) {
                        Logger.e(e,"Could not create directory for auth state file")
                        return@withContext
                    }
                }
                if (!file.exists()) {
                    file.createNewFile()
                }

                // Opening the stream this way truncates any old content, so the file ends up
                // holding only the new header and state.
                FileOutputStream(file).use { outputStream ->
                    outputStream.write(outputBytes)
                }

            } catch (e: Exception) {
                Logger.e(e,"Could not write auth state to file")
                // Belt and Suspenders: Wenn die Datei gegebenfalls korrumpiert ist, dann löschen wir die einfach.
                try {
                    // After a failed write, removing the file means the next read finds no file
                    // and returns null instead of reading a partial file.
                    file.delete()
                } catch (e: Exception) {
                    Logger.e(e,"Could not delete auth state file after write error")
                }
            }
        }
    }

    private fun encrypt(json: String) = cipher.encrypt(json)
}
