/*
 * Abstract list base that reports its size through the subclass's count() and reads elements
 * through getItem.
 */
package obfuscated

import java.util.AbstractList

@MarkerD
abstract class DelegatingList<E>(
) : AbstractList<E>(), MutableList<E>, ExtendedMarker {
  abstract fun count(): Int

  abstract fun getItem(index: Int): E

  final override fun removeAt(index: Int): E {
    return getItem(index)
  }

  final override val size: Int
    get() = count()
}
