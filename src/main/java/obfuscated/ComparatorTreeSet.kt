/*
 * Sorted set ordered by the given comparator, where elements that compare equal are kept once.
 */
package obfuscated

import java.util.Comparator
import java.util.TreeSet

@DataClassAnnotation
class ComparatorTreeSet<E>(comparator: Comparator<in E>) : TreeSet<E>(comparator)
