/*
 * Collects list entries into an interval list. The content lambda runs on this builder during
 * construction, and each handleAction or onUnimplemented call appends one KeyTypeEntry interval,
 * which getItems then exposes.
 */
package obfuscated

@GeneratedMarker
@TypeInfoMarker
class LazyListBuilder(
    content: LazyListBuilder.() -> Unit,
) : ItemContentBase<KeyTypeEntry>(), ActionHandler4 {
    @JvmField
    val items = MutableIntervalList<KeyTypeEntry>()

    /**
     * items is declared above this block, so it already exists when content calls back into
     * handleAction.
     */
    init {
        this.content()
    }

    override fun handleAction(
        size: Int,
        function: Function1<*, *>,
        content: ComposableLambda,
    ) {
        val entry = KeyTypeEntry(null, function, content)
        this.items.addInterval(size, entry)
    }

    override fun onUnimplemented(
        content: ComposableLambda,
    ) {
        val keyLambda = IndexedLambda(26)
        val contentWrapper = ComposableSlotWrapper(content)
        val content2 = ComposableLambda(-857469575, contentWrapper, true)
        val entry = KeyTypeEntry(null, keyLambda, content2)
        this.items.addInterval(1, entry)
    }

    override fun getItems(): IntervalList {
        return items
    }
}
