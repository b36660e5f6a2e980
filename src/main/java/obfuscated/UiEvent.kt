/*
 * UI events: open gallery, open camera at a Uri, and show the bottom sheet (default true).
 */
package obfuscated

import android.net.Uri

@ModelMarker
sealed class UiEvent {
    @ModelMarker
    data object OnOpenGallery : UiEvent()

    @ModelMarker
    data class ShowBottomSheet(val showBottomSheet: Boolean = true) : UiEvent()

    @ModelMarker
    data class OnOpenCamera(val uri: Uri) : UiEvent()
}
