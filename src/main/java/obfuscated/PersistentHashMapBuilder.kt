/*
 * Mutable builder over a persistent hash map. Edits replace the root trie node and update size,
 * and build() returns a map for the current root. Every trie call that edits passes the builder
 * itself. put and remove first reset operationResult and then return whatever it holds after the
 * call.
 */
package obfuscated

public open class PersistentHashMapBuilder<K, V>(
	map: PersistentHashMap<K, V>
) : AbstractMutableMap<K, V>(), PersistentMap.Builder<K, V> {
	final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
		get() = PersistentHashMapBuilderEntries(this)

	final override val keys: MutableSet<K>
		get() = PersistentHashMapBuilderKeys(this)

	/**
	 * Each assignment bumps modCount, even when the value is unchanged.
	 */
	final override var size: Int = map.size
		set(value) {
			field = value
			this.modCount += 1
		}

	final override val values: MutableCollection<V>
		get() = PersistentHashMapBuilderValues(this)

	internal var map: PersistentHashMap<K, V>
	internal var modCount: Int = 0
	internal var operationResult: V? = null
	internal var ownership: MutabilityOwnership
	internal var node: TrieNode<K, V>

	init {
		this.map = map
		this.ownership = MutabilityOwnership()
		this.node = map.node
	}

	final override fun clear() {
		this.node = TrieNode.EMPTY as TrieNode<K, V>
		size = 0
	}

	override fun containsKey(key: K): Boolean {
		return node.d(key.hashCode(), 0, key)
	}

	override fun get(key: K): V? {
		return node.g(key.hashCode(), 0, key)
	}

	override fun build(): PersistentHashMap<K, V> {
		var persistentMap = this.map
		// Reuses the last built map while the root is unchanged. Otherwise it wraps the current
		// root and size in a new map, and the builder continues under a fresh MutabilityOwnership.
		if (this.node !== persistentMap.node) {
			this.ownership = MutabilityOwnership()
			persistentMap = PersistentHashMap(this.node, size)
		}

		this.map = persistentMap
		return persistentMap
	}

	final override fun put(key: K, value: V): V? {
		this.operationResult = null
		this.node = this.node.l(key.hashCode(), key, value, 0, this)

		return this.operationResult
	}

	final override fun putAll(from: Map<out K, V>) {
		val map = from as? PersistentHashMap<K, V>
			?: (from as? PersistentHashMapBuilder<K, V>)?.build()
		// Maps that are neither persistent maps nor builders go through the generic per-entry
		// putAll.
		if (map != null) {
			val intRef = DeltaCounter(0)
			val oldSize = size
			node = node.m(
				map.node as TrieNode<K, V>,
				0,
				intRef,
				this
			)
			// Example: oldSize 3, an incoming map of size 2 and a DeltaCounter count of 1 give 4.
			// The setter runs only on change, so modCount is left alone otherwise.
			val newSize = (oldSize + map.size) - intRef.count
			if (oldSize != newSize) {
				size = newSize
			}
		} else {
			super.putAll(from)
		}
	}

	final override fun remove(key: K, value: V): Boolean {
		val oldSize = size

		var nullableTrieNode = node.o(key.hashCode(), key, value, 0, this)
		if (nullableTrieNode == null) {
			nullableTrieNode = TrieNode.EMPTY as TrieNode<K, V>
		}


		this.node = nullableTrieNode
		// Returns true only when the trie call changed size.
		return oldSize != size
	}

	override fun remove(key: K): V? {
		this.operationResult = null
		this.node = this.node.n(key.hashCode(), key, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
		return this.operationResult
	}
}
