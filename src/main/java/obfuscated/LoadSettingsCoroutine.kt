/*
 * Passes a block built from the manager and the settings' i value (null without settings) to
 * runUndispatched.
 */
package obfuscated

class LoadSettingsCoroutine(
    private val manager: LibrarySettingsManager,
    private val librarySettings: LibrarySettings?
) {

    suspend fun loadSettings() {
        val s = librarySettings?.i
        CoroutineScopes.runUndispatched(loadSettingsBlock(manager, s))
    }
}
