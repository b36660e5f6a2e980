/*
 * CoroutineScope that wraps a given context and prints it in toString.
 */
package obfuscated

class CoroutineScopeImpl(
    override val coroutineContext: CoroutineScope2
) : CoroutineScope {

    override fun toString(): String {
        return "CoroutineScope(coroutineContext=$coroutineContext)"
    }
}
