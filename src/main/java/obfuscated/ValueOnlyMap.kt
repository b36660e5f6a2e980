/*
 * PersistentHashMapIterator whose third type argument is V; it adds no members.
 */
package obfuscated

class ValueOnlyMap<K, V>(
    node: PersistentMap2<K, V>,
    path: Array<BaseIterator<*>>,
) : PersistentHashMapIterator<K, V, V>(node, path)
