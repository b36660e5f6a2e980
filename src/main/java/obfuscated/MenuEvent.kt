/*
 * Menu events: logout, opening the camera with a target Uri, and opening the gallery; only the
 * camera event carries data.
 */
package obfuscated

import android.net.Uri

@DataClassAnnotation
sealed class MenuEvent {

    @DataClassAnnotation
    data object OnLogout: MenuEvent()

    @DataClassAnnotation
    data class OnOpenCamera(val uri: Uri): MenuEvent()

    @DataClassAnnotation
    data object OnOpenGallery: MenuEvent()

}
