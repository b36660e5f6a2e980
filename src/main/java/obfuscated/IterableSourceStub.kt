/*
 * Base source whose iterable() is final and hands off to CollectionUtils.unsupported.
 */
package obfuscated

open class IterableSourceStub<T> : IterableSource<T> {
  final override fun iterable(): ObjectIterable<T> {
    CollectionUtils.unsupported(null)
  }
}
