/*
 * Anchors the element to the expanded start and top when visible, and otherwise to the collapsed
 * start and baseline.
 */
package obfuscated

internal fun dataVolumeConstraints(u1: DataVolumeUiState, r: AnchorSpec): ConstraintScope.() -> Unit = {
    if (u1.isVisible) {
        start.linkTo(r.expandedStart)
        top.linkTo(r.expandedTop)
    } else {
        start.linkTo(r.collapsedStart)
        baseline.linkTo(r.collapsedBaseline)
    }
}
