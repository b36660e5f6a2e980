/*
 * Implements a lazy-layout item with no content. Index, offsets, size, lane, span and count all
 * read as 0, and key reads as null. The only state is the consumed flag, which consume sets and
 * isConsumed reads back.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class EmptyLazyItem : LazyLayoutItem, MeasuredLazyItem {
    override val index: Int
        get() = 0
    override val key: Any?
        get() = null
    override val offset: Long
        get() = 0
    override val placementOffset: Long
        get() = 0
    /**
     * Reading isVisible or slots, or calling getContent or layout, throws NullPointerException, so
     * callers must not use them on this item.
     */
    override val isVisible: Boolean
        get() = throw NullPointerException()
    override val size: Long
        get() = 0
    override val lane: Int
        get() = 0
    override val span: Int
        get() = 0
    var consumed: Boolean = false

    override val isConsumed: Boolean
        get() = this.consumed
    override val slots: Int
        get() = throw NullPointerException()
    override val count: Int
        get() = 0

    override fun getContent(index: Int): Any {
        throw NullPointerException()
    }

    override fun consume() {
        this.consumed = true
    }

    override fun layout(instruction: Int, xInt: Int, yFloat: Int, width: Int) {
        throw NullPointerException()
    }

    override fun getOffset(index: Int): Long = 0
}
