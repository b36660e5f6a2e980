package obfuscated

@DataAccess
interface SuspendingLoader {
	// Fetches by the entry's key first, then stores the entry.
	suspend fun load(entry: LoadEntry) {
		fetch(entry.key)
		// store runs only if fetch returns without throwing.
		store(entry)
	}

	suspend fun prepare(key: String)

	suspend fun fetch(key: String)

	suspend fun store(entry: LoadEntry)

	suspend fun fetchRange(name: String, other: String, offset: Long)
}
