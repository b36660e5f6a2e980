package obfuscated

/**
 * Fills the cache from the first stored preferences.
 */
suspend fun SettingsCache.loadCachedSettings() {
    // Reads only the first emission; later preference changes are not picked up here.
    val preferences = dataStore.data.firstValue()
    setUiSettings(EditablePreferences(preferences.asMap().toMutableCopy(), true))
}
