/*
 * When invoked, consumes the pointer change and stores the offset's packed value in a shared
 * holder.
 */
package obfuscated

import kotlin.jvm.functions.Function2

internal class OverSlopRecorder(
    val overSlop: AtomicCounters.LongHolder
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, offset: Offset) {
        change.consume()
        overSlop.element = offset.packedValue
    }
}
