/*
 * Single-method interface that fetches a value for a string key, taking an explicit continuation.
 */
package obfuscated

@Keep2
public fun interface KeyedSuspendSource {
    public fun fetch(key: String, continuation: ResumableContinuation): Any?
}
