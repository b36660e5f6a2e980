/*
 * SegmentSink that hands each segment and its index unchanged to the wrapped CancellableHandle.
 */
package obfuscated

internal class DelegatingEmitter<E>(val delegate: CancellableHandle) : SegmentSink {
    override fun onSegment(segment: SegmentNode, index: Int) {
        delegate.onSegment(segment, index)
    }
}
