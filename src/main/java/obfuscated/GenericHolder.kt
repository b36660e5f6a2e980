/*
 * ValueHolder subclass that adds only a constant DEFAULT_VALUE of zero.
 */
package obfuscated

@ExperimentalApi2
class GenericHolder<R> : ValueHolder<R>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
