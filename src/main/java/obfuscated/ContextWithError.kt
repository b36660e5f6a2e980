/*
 * Pairs a Throwable with a CollectorCallback and forwards all four context operations unchanged to
 * that wrapped context.
 */
package obfuscated

class ContextWithError(val error: Throwable, val context: CollectorCallback) :
    CollectorCallback {
    override fun <E : CollectorCallback.Element> get(key: CollectorCallback.Key<E>): E? = context.get(key)

    override fun minusKey(key: CollectorCallback.Key<*>): CollectorCallback = context.minusKey(key)

    override fun <R> fold(initial: R, operation: Function2<R, CollectorCallback.Element, R>): R = context.fold(initial, operation)

    /**
     * The result comes from context alone, so it no longer carries error.
     */
    override fun plus(other: CollectorCallback): CollectorCallback = context.plus(other)
}
