/*
 * Makes value iterable, creating a new LineIterator for each iteration.
 */
package obfuscated

@GeneratedMarker
class StringIterable(
    val value: String,
) :
    FloatIterableSource<String> {
    override fun iterator(): Iterator<String> = LineIterator(value)
}
