/*
 * A mutable hash-trie map whose changes replace root with the node a TrieNode call returns,
 * passing this builder into that call. put and remove(key) clear replacedValue, run the call and
 * return what it left there; setSize stores the size and bumps modCount. snapshot() returns a
 * PersistentMapSnapshot, reusing the cached one while root is unchanged. root and cachedSnapshot
 * are lateinit and must be set before use.
 */
package obfuscated

class PersistentMap2<K, V> : SuperDelegatingMap<K, V>(), KeyedMap.MutableMapView<K, V> {
    
    lateinit var cachedSnapshot: PersistentMapSnapshot<K, V>
    
    var snapshotOwner: MutabilityOwner? = null
    
    lateinit var root: TrieNode<K, V>
    
    var replacedValue: V? = null
    
    var modCount: Int = 0
    
    var entryCount: Int = 0
    
    /**
     * Uses setSize so that clearing also bumps modCount.
     */
    override fun clear() {
        this.root = TrieNode.EMPTY as TrieNode<K, V>
        this.setSize(0)
    }
    
    /**
     * A null key hashes to 0, as in every other lookup and update here.
     */
    override fun containsKey(key: K): Boolean = this.root.containsKey(key?.hashCode() ?: 0, 0, key)
    
    override fun createEntrySet(): MutableSet<MutableMap.MutableEntry<K, V>> = MapBuilderEntrySet(this)
    
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Map<*, *> || this.entryCount != other.size) {
            return false
        }
        // Trie-backed maps and views compare trie against trie, each with its own value-equality
        // function; other maps use the general entry check.
        if (other is PersistentMapSnapshot<*, *>) {
            return this.root.equalsWith(other.root, EqualsFunction.instance)
        } else if (other is PersistentMap2<*, *>) {
            return this.root.equalsWith(other.root, MapValueEquality.instance)
        } else if (other is PersistentKeysView<*, *>) {
            return this.root.equalsWith(other.source.root, SameValueComparator.instance)
        } else if (other is PersistentValuesView<*, *>) {
            return this.root.equalsWith(other.source.root, ValuesViewEquality.instance)
        } else {
            return MapEquality.mapsEqual(this, other)
        }
    }
    
    override fun keySetView(): MutableSet<K> = PersistentKeySet(this)
    
    override fun get(key: K): V? = this.root.get(key?.hashCode() ?: 0, 0, key)
    
    override fun computeSize(): Int = this.entryCount
    
    override fun hashCode(): Int = entries.hashCode()
    
    override fun valuesView(): MutableCollection<V> = MapValuesView3(this)
    
    fun snapshot(): PersistentMapSnapshot<K, V> {
        var result = this.cachedSnapshot
        
        // A new owner and snapshot are made only when root has changed since the cached snapshot.
        if (this.root !== result.root) {
            val owner = MutabilityOwner()
            this.snapshotOwner = owner
            result = PersistentMapSnapshot(this.root, this.computeSize())
        }
        
        this.cachedSnapshot = result
        return result
    }
    
    fun setSize(count: Int) {
        this.entryCount = count
        this.modCount++
    }
    
    override fun put(key: K, value: V): V? {
        this.replacedValue = null
        this.root = this.root.put(key?.hashCode() ?: 0, key, value, 0, this)
        return this.replacedValue
    }
    
    override fun putAll(from: Map<out K, V>) {
        val source: PersistentMapSnapshot<K, V>? =
            from as? PersistentMapSnapshot<K, V> ?: (from as? PersistentMap2<K, V>)?.snapshot()
        
        // Trie-backed sources are merged directly; e.g. 3 entries plus a 4-entry source with
        // counter 1 give 3 + 4 - 1 = 6, and setSize runs only if that differs.
        if (source != null) {
            val counter = DeltaCounter(0)
            val oldSize = this.entryCount
            this.root = this.root.putAll(source.root, 0, counter, this)
            val newSize = source.size + oldSize - counter.count
            if (oldSize != newSize) {
                this.setSize(newSize)
            }
        } else {
            super.putAll(from)
        }
    }
    
    override fun remove(key: K, value: V): Boolean {
        val oldSize = this.computeSize()
        // Success means the size changed during removeEntry, so the trie must report removals
        // through this builder.
        val newRoot = this.root.removeEntry(key?.hashCode() ?: 0, key, value, 0, this)
        val rootNode = if (newRoot != null) newRoot else TrieNode.EMPTY as TrieNode<K, V>
        this.root = rootNode
        return oldSize != this.computeSize()
    }
    
    override fun remove(key: K): V? {
        this.replacedValue = null
        var rootNode = this.root.remove(key?.hashCode() ?: 0, key, 0, this)
        // A null node means nothing is left, so EMPTY becomes root.
        if (rootNode == null) {
            rootNode = TrieNode.EMPTY as TrieNode<K, V>
        }
        this.root = rootNode
        return this.replacedValue
    }
    
}
