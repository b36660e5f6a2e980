package obfuscated

/**
 * Builds a ContentView from its params within the given scope.
 */
interface ContentFactory {
    fun create(params: ContentParams, scope: ContentScope): ContentView
}
