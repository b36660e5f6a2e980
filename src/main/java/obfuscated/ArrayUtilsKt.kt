/*
 * Array helpers: one writes the elements after a prefix, with separators between them and a
 * postfix after them; the other adds each element to an insertion-ordered set, where duplicates
 * are dropped.
 */
package obfuscated

import java.util.LinkedHashSet

fun <T> Array<out T>.joinTo(
    buffer: StringBuilder,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?
) {
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        // The pre-increment puts the separator before every element except the first, so three
        // elements give a,b,c with no leading comma.
        if (++count > 1) buffer.append(separator)
        appendElement(buffer, element, transform)
    }
    buffer.append(postfix)
}

fun <T> Array<out T>.toCollection(destination: LinkedHashSet<in T>) {
    for (item in this) { destination.add(item) }
}
