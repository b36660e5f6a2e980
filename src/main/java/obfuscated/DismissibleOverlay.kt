/*
 * Declares show, dismiss and visibility checks for an overlay, plus a suspending wait for a
 * result.
 */
package obfuscated

@ExperimentalApiMarker
interface DismissibleOverlay {
    val rootView: OverlayState
    fun show()
    fun dismiss()
    fun isVisible(): Boolean
    suspend fun awaitResult(request: OverlayRequest): Any?
}
