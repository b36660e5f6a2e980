/*
 * Generic interface over gn7; it adds only an empty nested Tag class.
 */
package obfuscated

@jY1
@cw5
interface SortedCollection<E> : gn7<E> {
    class Tag
}
