/*
 * Wraps an event callback so that each selected Uri is sent as an OnOpenCamera event.
 */
package obfuscated

import android.net.Uri

private class UriSelectedLambda(private val onEvent: (UiEvent) -> Unit) {
    suspend fun invoke(value: Uri) {
        onEvent(UiEvent.OnOpenCamera(value))
    }
}
