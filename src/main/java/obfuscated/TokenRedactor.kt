/*
 * Walks a parsed org.json tree depth-first, overwriting token fields in place with "expired":
 * access_token under one flag, refreshToken or refresh_token under the other. redactTokens is
 * static and needs no instance. Anything other than a JSONObject or JSONArray ends the recursion.
 */
package obfuscated

import android.content.Context
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

@DataClassAnnotation
class TokenRedactor @Inject constructor(
    val cryptoUtil: KeystoreCipher,
    val authStateDataStore: AuthStateDataStore,
    val context: Context,
    val systemDataStore: SystemDataStore
) {
    companion object {
        /**
         * Example: {"a":{"access_token":"x"}} with redactAccessToken true becomes
         * {"a":{"access_token":"expired"}}, found by recursing into "a".
         */
        @JvmStatic
        fun redactTokens(node: Any, redactAccessToken: Boolean, redactRefreshToken: Boolean) {
            if (node is JSONObject) {
                val keys = node.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // The value is read before any overwrite, so the recursive call below receives
                    // the original child.
                    val value = node[key]

                    // Redact access_token if flag is set
                    if (redactAccessToken && key == "access_token") {
                        node.put(key, "expired")
                    }

                    // Redact refreshToken or refresh_token if flag is set
                    if (redactRefreshToken && (key == "refreshToken" || key == "refresh_token")) {
                        node.put(key, "expired")
                    }

                    // Recursively handle nested objects or arrays
                    redactTokens(value, redactAccessToken, redactRefreshToken)
                }
            } else if (node is JSONArray) {
                // Array elements are only recursed into and never replaced, even when they are
                // token strings.
                for (i in 0 until node.length()) {
                    val value = node[i]

                    // Recursively handle nested objects or arrays
                    redactTokens(value, redactAccessToken, redactRefreshToken)
                }
            }
        }
    }
}
