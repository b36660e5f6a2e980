/*
 * Pairs a DragHandler with a press counter that starts at zero.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class InteractionSourceHolder(val source: DragHandler) {
    val _pressCount: SnapshotMutableInt = SnapshotMutableIntFactory.createCounter(0)
}
