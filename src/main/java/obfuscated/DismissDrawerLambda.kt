/*
 * Runs tap detection on the pointer scope, calling onClose from its tap handler.
 */
package obfuscated

internal suspend fun dismissDrawer(
    pointer: GestureScope,
    onClose: () -> Unit
) {
    TapGestureHelpers.detectTapGestures(pointer) { onClose() }
}
