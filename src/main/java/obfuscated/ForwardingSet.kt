/*
 * Abstract MutableSet whose clear, isEmpty and size pass straight to the delegate; subclasses must
 * supply every other member.
 */
package obfuscated

internal abstract class ForwardingSet<K, V, E>(val delegate: CollectionDelegate) : MutableSet<E> {
  final override fun clear() {
    delegate.clear()
  }
  final override fun isEmpty(): Boolean {
    return delegate.isEmpty()
  }
  final override val size: Int get() = delegate.size
}
