/*
 * Function that invalidates the coordinator's parent and does nothing when there is none.
 */
package obfuscated

private class ParentCallbackInvoker(
    private val layoutCoordinatesRef: LayoutCoordinator,
) : Function0<Unit> {
    override fun invoke() {
        layoutCoordinatesRef.parent?.invalidate()
    }
}
