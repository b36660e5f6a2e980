/*
 * A ComposeResult whose onComplete callback does nothing when invoked.
 */
package obfuscated

class NoOpCallback5 : ComposeResult {
    override fun onComplete() {}
}
