/*
 * Ignores its P74 argument and passes the stored query to onSearch.
 */
package obfuscated

class SearchQueryAction(private val query: String, private val onSearch: (String) -> Unit) : Function1<P74, Unit> {
    override fun invoke(value: P74) {
        onSearch(query)
    }
}
