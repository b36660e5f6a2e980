/*
 * Holds profile-picture state as two flows: the pending image source, which starts at None and can
 * be a gallery request or a camera URI, and an uploading flag that starts false.
 */
package obfuscated

import android.net.Uri
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@DataClassAnnotation
class ProfilePictureViewModel @Inject constructor(
    private val authRepository: AuthRepository

) : BaseViewModel() {
    val pendingSource = MutableStateFlow<ImageSource>(ImageSource.None)
    val isUploading = MutableStateFlow(false)

    @DataClassAnnotation
    sealed class ImageSource {
        @DataClassAnnotation
        data object None : ImageSource()

        @DataClassAnnotation
        data class OpenGallery(val openGallery: Boolean = true) : ImageSource()

        @DataClassAnnotation
        data class OpenCamera(val uri: Uri?) : ImageSource()
    }

    private var isProcessing = false

}
