/*
 * Trie iterator that fixes the base's third type parameter to the key type K.
 */
package obfuscated

@DataClassAnnotation
class KeyValueTable<K, V>(
    node: TrieNode,
    path: Array<TrieNodeEntries>,
) : TrieIteratorBase<K, V, K>(node, path)
