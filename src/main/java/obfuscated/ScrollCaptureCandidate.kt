/*
 * Holds one capture candidate's node, nesting depth, window-space viewport bounds and coordinates,
 * and prints all four in toString.
 */
package obfuscated

/** Models a viewport which could be captured. */
private class ScrollCaptureCandidate(
    val node: ModifierNodeChain,
    val depth: Int,
    val viewportBoundsInWindow: SimState,
    val coordinates: LayoutCoordinator
) {
    override fun toString(): String =
        "ScrollCaptureCandidate(node=$node, depth=$depth, viewportBoundsInWindow=$viewportBoundsInWindow," + " coordinates=$coordinates)"
}
