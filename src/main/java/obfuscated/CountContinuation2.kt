/*
 * A continuation with a protected constructor that passes a null completion.
 */
package obfuscated

internal class CountContinuation2<T> protected constructor() : ContinuationBase(null) {
    public override fun invokeSuspend(result: Any?): Any? {
        throw NullPointerException()
    }
}
