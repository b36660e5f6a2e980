/*
 * Specializes PersistentMapIterator with V as its third type argument and adds nothing else.
 */
package obfuscated

@ClassAnnotation
class PersistentValuesIterator<K, V>(
    map: PersistentHashMap<K, V>,
    nodes: Array<TrieNodeEntries<K, V>>,
) : PersistentMapIterator<K, V, V>(map, nodes)
