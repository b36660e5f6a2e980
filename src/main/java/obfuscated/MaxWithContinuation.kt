/*
 * Suspending maxWith over a wD6 iterator that replaces the current element only on a strict
 * less-than, so the first of several equal maxima is kept. It returns null when there are no
 * elements, and on failure it passes the cause to SK0.a before rethrowing it.
 */
package obfuscated

import java.util.Comparator

public suspend fun <E> wD6<E>.maxWith(comparator: Comparator<in E>): E? {
    var max: E? = null
    try {
        val iterator = iterator()
        if (iterator.a()) {
            var current = iterator.next()
            while (iterator.a()) {
                val e = iterator.next()
                if (comparator.compare(current, e) < 0) current = e
            }
            max = current
        }
    } catch (cause: Throwable) {
        SK0.a(this, cause)
        throw cause
    }
    a(null)
    return max
}
