package obfuscated

internal suspend fun SequenceScope<Any>.iterateSet(wrapper: MutableOrderedSetWrapper<Any>, iterator: SourceIterator) {
    val links = wrapper.b.links
    var foci = wrapper.b.head
    // Int.MAX_VALUE ends the walk, so a set whose head holds it yields nothing.
    while (foci != Int.MAX_VALUE) {
        // The next index is packed into bits 31..61 of the link entry
        val nextFoci = ((links[foci] shr 31) and 0x7fffffffL).toInt()
        iterator.index = foci
        yield(wrapper.b.elements[foci])
        foci = nextFoci
    }
}
