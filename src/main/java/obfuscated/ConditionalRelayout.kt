/*
 * Calls invalidate on NodeCoordinators.require(this, 1) only while this holder's node is attached.
 */
@file:SourceMarker

package obfuscated

fun NodeHolder.relayoutIfNeeded() {
    if (this.node().isAttached) {
        NodeCoordinators.require(this, 1).invalidate()
    }
}
