package obfuscated

/**
 * What the dashboard asks of a card's view model: whether it has loaded, to show or hide its
 * loading state, and to refresh (invalidating caches when asked).
 */
interface ComponentViewModel {
    fun isLoaded(): Boolean = true

    fun setLoading(isLoading: Boolean) {}

    suspend fun refresh(force: Boolean)
}
