/*
 * ValueHolder whose value getter always throws NullPointerException, so every read fails.
 */
package obfuscated

@ComposeMarker
@StableHint
class ThrowingStateHolder<T> : ValueHolder<T> {
    override val value: T
        get() = throw NullPointerException()
}
