/*
 * Persistent hash-trie map from composition-local keys to value holders, where each update returns
 * a new map instead of changing this one. create adds or replaces one entry and returns this same
 * instance when the trie reports no change. builder opens a mutable Builder seeded with this map
 * and records it as owner. build hands that owner back while the root node is unchanged; otherwise
 * it wraps the builder's node and size in a new map.
 */
package obfuscated

import androidx.compose.runtime.CompositionLocal

/**
 * Persistent hash map from composition local keys to their value holders,
 * with a mutable [Builder].
 */
@DataClassAnnotation
class PersistentCompositionLocalMap(
    node: HashTrieNode<LocalKey, LocalValueHolder>, size: Int
) : HashTrieMap<LocalKey, LocalValueHolder>(node, size), SpecProvider {
    companion object {
        /**
         * Shared empty map with zero entries; the unchecked cast only retypes the generic empty
         * node.
         */
        @Suppress("UNCHECKED_CAST")
        val EMPTY: PersistentCompositionLocalMap =
            PersistentCompositionLocalMap(HashTrieNode.EMPTY as HashTrieNode<LocalKey, LocalValueHolder>, 0)
    }

    /**
     * owner must be set here because build dereferences it with !! and would throw without it.
     */
    override fun builder(): Builder {
        val builder = Builder(this)
        builder.owner = this
        return builder
    }

    override fun containsKey(key: LocalKey): Boolean = super.containsKey(key)

    override fun containsValue(value: LocalValueHolder): Boolean = super.containsValue(value)

    override fun read(key: LocalKey): Any? = CompositionLocalHelpers.readLocal(this, key)

    override fun get(key: LocalKey): LocalValueHolder? {
        return super.get(key)
    }

    override fun getOrDefault(key: LocalKey, defaultValue: LocalValueHolder): LocalValueHolder {
        return super.getOrDefault(key, defaultValue)
    }

    /**
     * Hashes the key and asks the root node to put at shift 0. A null result means nothing
     * changed, so this map is reused. Otherwise the new size is the old count plus sizeDelta; for
     * example, 3 entries and a delta of 1 give 4.
     */
    override fun create(key: CompositionLocal<Any?>, value: LocalValueHolder): PersistentCompositionLocalMap {
        val hashCode = key.hashCode()
        val modification = this.node.put(key, hashCode, value, 0) ?: return this
        return PersistentCompositionLocalMap(modification.node, entryCount + modification.sizeDelta)
    }

    @DataClassAnnotation
    class Builder(map: HashTrieMap<LocalKey, LocalValueHolder>) :
        HashTrieMapBuilder<LocalKey, LocalValueHolder>(map), SpecProvider.Builder {
        /**
         * Map this builder last matched; build returns it as long as no edit replaced the root
         * node.
         */
        var owner: PersistentCompositionLocalMap? = null

        override fun containsKey(key: LocalKey): Boolean = super.containsKey(key)

        override fun containsValue(value: LocalValueHolder): Boolean = super.containsValue(value)

        override fun get(key: LocalKey): LocalValueHolder? {
            return super.get(key)
        }

        override fun getOrDefault(key: LocalKey, defaultValue: LocalValueHolder): LocalValueHolder {
            return super.getOrDefault(key, defaultValue)
        }

        override fun build(): PersistentCompositionLocalMap {
            var m = owner!!
            // Root identity shows whether any edit happened since owner was built. On a change, a
            // fresh OwnershipToken is installed so that later edits do not mutate nodes now shared
            // with the returned map.
            if (node !== m.node) {
                ownership = OwnershipToken()
                m = PersistentCompositionLocalMap(node, size)
            }
            // Remembering the result makes a second build with no edits in between return the same
            // instance.
            owner = m
            return m
        }

        override fun remove(key: LocalKey): LocalValueHolder? {
            return super.remove(key)
        }
    }
}
