package obfuscated

import java.util.Collections
import java.util.LinkedHashSet

/**
 * Returns a set of all elements.
 *
 * Elements of the set are iterated in the order they were specified.
 * The returned set is serializable (JVM).
 *
 * @param elements the elements to add to the set.
 */
public fun <T> linkedSetOf(vararg elements: T): LinkedHashSet<T> = elements.toCollection(LinkedHashSet(mapCapacity(elements.size)))

/**
 * Returns a set containing all elements of the original set except the given [element].
 *
 * Elements of the set are iterated in the original order.
 */
public fun <T> Set<T>.minusElement(element: T): LinkedHashSet<T> {
    // Presized from the receiver's size, since the result never holds more elements than the
    // receiver.
    val result = LinkedHashSet<T>(mapCapacity(size))
    var removed = false
    // The removed flag makes only the first element equal to element be skipped; every other
    // element keeps its position.
    return this.filterTo(result) { if (!removed && it == element) { removed = true; false } else true }
}

/**
 * Returns a set of all specified elements.
 *
 * Elements of the set are iterated in the order they were specified.
 */
public inline fun <T> mutableLinkedSetOf(vararg elements: T): LinkedHashSet<T> {
    return elements.toCollection(LinkedHashSet<T>(mapCapacity(elements.size)))
}

/**
 * Returns a set containing all elements of the original set and then all elements of the given [elements] collection.
 *
 * Elements of the set are iterated in the iteration order of the original set followed by the iteration order of the original collection.
 */
public operator fun <T> Set<T>.plus(elements: Iterable<T>): LinkedHashSet<T> {
    // A plain Iterable has no known size, so twice the receiver's size is the guess; shared
    // elements collapse, so the result can be smaller.
    val result = LinkedHashSet<T>(mapCapacity(if (elements is Collection<T>) size + elements.size else size * 2))
    // The receiver goes in first; adding an element that is already present does not move it in a
    // LinkedHashSet.
    result.addAll(this)
    result.addAll(elements)
    return result
}

/**
 * Returns a set containing all elements of the original set and then the given [element].
 *
 * Elements of the set are iterated in the iteration order of the original set, then by the added element.
 */
public operator fun <T> Set<T>.plus(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    // If element is already present, neither the contents nor the order change.
    result.add(element)
    return result
}

/**
 * Returns an immutable set containing only the given [element].
 */
public fun <T> setOfSingle(element: T): Set<T> = Collections.singleton(element)
