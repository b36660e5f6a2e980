/*
 * Completion callback whose onComplete throws NullPointerException rather than returning.
 */
package obfuscated

@GeneratedMarker
class NoOpCallback7 : ComposeResult {
    override fun onComplete() {
        throw NullPointerException()
    }
}
