/*
 * Provides Iterable helpers. joinTo writes the elements into a StringBuilder between prefix and
 * postfix, and addAllTo adds them to a collection in iteration order. toList copies a Collection
 * through copyToList and any other iterable through addAllTo into a new ArrayList.
 */
package obfuscated

import java.util.AbstractCollection

/**
 * Appends the string from all the elements separated using [separator] and using the given [prefix]
 * and [postfix].
 */
public fun <T> Iterable<T>.joinTo(
    buffer: StringBuilder,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?
): Unit {

    buffer.append(prefix)
    var i = 0

    for (element in this) {
        // The separator goes before every element but the first. Example: [a, b] with ", ", "["
        // and "]" gives "[a, b]", while an empty iterable gives "[]".
        if (++i > 1) {
            buffer.append(separator)
        }

        buffer.appendElement(element, transform)
    }

    buffer.append(postfix)
}

public fun <T> Iterable<T>.addAllTo(collection: AbstractCollection<T>): Unit {

    for (element in this) {
        collection.add(element)
    }
}

public fun <T> Iterable<T>.toList(): List<T> {
    return when (this as Any? is Collection<*>) {
        true -> (this as Collection<T>).copyToList()
        else -> {
            val list = ArrayList<T>()
            this.addAllTo(list)
            list
        }
    }
}
