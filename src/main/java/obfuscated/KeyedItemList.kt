/*
 * Lazy-list provider whose intervals are seeded in init with count and one WH5 of key and content;
 * g() returns them.
 */
package obfuscated

internal class KeyedItemList(val content: Function4<*, *, *, *, *>, val key: Function1<*, *>, count: Int) : LazyListProvider<WH5>() {
    val intervals: pc5<WH5> = pc5()

    init {
        this.intervals.a(count, WH5(this.key, this.content))
    }

    override fun g(): PV3<WH5> {
        return this.intervals
    }
}
