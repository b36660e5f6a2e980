/*
 * Inline wrapper holding either a segment or the CLOSED marker. Both members compare with CLOSED
 * by identity, and segment throws IllegalStateException when the marker is held.
 */
package obfuscated

@ApiMarkerAnnotation2
@JvmInline
value class SegmentOrClosed<S : SegmentNode<S>>(private val value: Any?) {
    val segment: SegmentNode<S>
        get() {
            check(value !== SegmentListKt.CLOSED) { "Does not contain segment" }
            @Suppress("UNCHECKED_CAST")
            return value as SegmentNode<S>
        }

    val isClosed: Boolean
        get() = value === SegmentListKt.CLOSED

    override fun toString(): String {
        return "SegmentOrClosed(value=$value)"
    }
}
