/*
 * Iterator over values from an IteratorBuilder fed by an IndexProducer on the source.
 */
package obfuscated

class FlowIterator(
    source: IndexSource,
) : MutableIterator<Any?> {
    val upstream: Iterator<*> = IteratorBuilder.build(IndexProducer(source, null))
    /**
     * -1 means no element has been read yet. The remove method checks for this.
     */
    var lastValue: Int = -1

    override fun hasNext(): Boolean = upstream.hasNext()

    override fun next(): Any? {
        // Upstream elements must be Numbers, or the cast throws.
        lastValue = (upstream.next() as Number).toInt()
        throw NullPointerException()
    }

    override fun remove() {
        if (lastValue >= 0) {
            throw NullPointerException()
        }
    }
}
