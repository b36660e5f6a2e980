/*
 * Converts lists, iterables and maps to persistent immutable forms. Input that already has such a
 * form is returned unchanged, and new structures are built only when needed.
 */
package obfuscated

fun immutableListOf(vararg elements: Any?): AutofillTypeSet = PersistentVectorFactory.get().addAll(ArrayUtils.asList(elements))

public fun Iterable<*>.asImmutableList(): SubListView {
    return this as? SubListView ?: this.toImmutableList()
}

public fun Iterable<*>.toImmutableList(): AutofillTypeSet {
    if (this is AutofillTypeSet) {
        return this
    }
    // A builder is finished with build() instead of being copied element by element.
    val built = if (this is AutofillTypeSet.Builder) this.build() else null
    if (built !== null) {
        return built
    }
    val vutNotBuilder = PersistentVectorFactory.get()
    // A collection is added in one addAll call; any other iterable is fed through a builder one
    // element at a time.
    if (this is Collection<*>) {
        return vutNotBuilder.addAll(this)
    }
    val vutBuilder = vutNotBuilder.builder()
    CollectionUtils.addAllTo(vutBuilder, this)
    return vutBuilder.build()
}

fun toImmutableMap(map: Map<*, *>): ImmutableMapImpl {
    // A persistent map is returned as is and a map builder is built; any other map is copied into
    // a builder that starts from EMPTY.
    return (map as? PersistentHashMap)?.let { it } ?: (map as? PersistentHashMapBuilder)?.let { it.build() } ?: PersistentHashMap.EMPTY.let { persistentHashMap ->
        val builder = PersistentHashMapBuilder(persistentHashMap)
        builder.putAll(map)
        builder.build()
    }
}
