/*
 * Defines a context as a set of elements looked up by key, which plus combines and minusKey
 * narrows. An Element is itself a context holding only itself, so its default get, fold and
 * minusKey each work on that single entry. Adding an empty context to an element returns the
 * element unchanged.
 */
package obfuscated

/**
 * A set of [Element]s, each stored under its own [Key].
 */
@ContextMarker
public interface CoroutineContext {
    public operator fun <E : Element> get(key: Key<E>): E?

    public fun <R> fold(initial: R, operation: (R, Element) -> R): R

    public operator fun plus(context: CoroutineContext): CoroutineContext

    public fun minusKey(key: Key<*>): CoroutineContext

    public interface Key<E : Element>

    public interface Element : CoroutineContext {
        public val key: Key<*>

        /**
         * The cast is unchecked, so an element must really be of type E whenever its key equals
         * the given key.
         */
        @Suppress("UNCHECKED_CAST")
        public override fun <E : Element> get(key: Key<E>): E? =
            if (this.key == key) this as E else null

        public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        /**
         * Removing an element's own key leaves an empty context; any other key leaves it as it is.
         */
        public override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyCoroutineContext else this

        // Folds the other context's elements onto this element
        public override fun plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyCoroutineContext) this
            else context.fold<Any?>(this, IndexedLambda(25)) as CoroutineContext
    }
}
