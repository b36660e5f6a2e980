/*
 * Trie map iterator yielding Map.Entry items, started from a node and path.
 */
package obfuscated

@AnnotationC
public class MapEntryArrayHolder<K, V>(node: MapTrieNode, path: Array<TrieNodeEntries<*, *>>) :
    TrieMapBaseIterator<K, V, Map.Entry<K, V>>(node, path)
