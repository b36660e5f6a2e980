/*
 * Receives the outcome of a suspended computation through resumeWith, within its coroutine
 * context.
 */
package obfuscated

@LibraryApi
interface Continuation<in T> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
