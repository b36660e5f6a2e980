/*
 * Stores sessionId under SESSION_ID in these preferences, replacing any previous value.
 */
package obfuscated

suspend fun MutablePreferences.updateSessionId(sessionId: String) {
    this@updateSessionId[SessionKeys.SESSION_ID] = sessionId
}
