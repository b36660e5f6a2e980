/*
 * Pairs a content state with a coroutine scope provider, plus a mutable nullable tag.
 */
package obfuscated

class ScopedDataPassHolder(val owner: ContentState, val scope: CoroutineScopeProvider) {

    var tag: Int? = null
}
