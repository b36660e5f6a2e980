/*
 * Specializes MapIteratorBase over a root node and cursor array, fixing its third type to V.
 */
package obfuscated

class ArrayBackedMap<K, V>(root: MapNode, entries: Array<NodeCursor>) : MapIteratorBase<K, V, V>(root, entries)
