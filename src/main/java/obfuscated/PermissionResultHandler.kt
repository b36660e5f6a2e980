/*
 * Acts on an image request for a fragment. A camera request asks for the camera permission and,
 * once it is granted, writes the request's uri to the fragment's camera launcher. A gallery
 * request launches a get-content intent for images. After every branch, including None, the view
 * model's imageRequest is reset to None.
 */
package obfuscated

import android.Manifest
import android.content.Intent
import android.net.Uri

private class PermissionResultHandler(private val receiver: ContractSelectionFullScreenFragment) :
    Function1<ImagePicker.Request, Unit> {
    override fun invoke(p0: ImagePicker.Request) {
        when (p0) {
            // None does nothing, a Camera request with a null uri is skipped, and a Gallery
            // request acts only when isRequested is set.
            ImagePicker.Request.None -> Unit
            is ImagePicker.Request.Camera -> p0.uri?.let { uri ->
                receiver.permissionHelper.request(
                    permissions = arrayOf(Manifest.permission.CAMERA),
                    context = receiver.activity,
                    onPermissionGranted = { success ->
                        if (success) receiver.cameraLauncher.write(
                            uri
                        )
                    }
                )
            }
            is ImagePicker.Request.Gallery -> if (p0.isRequested) {
                // CATEGORY_OPENABLE limits results to content that can be opened as a stream, and
                // the image MIME wildcard accepts any image type.
                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"
                }

                // A launch failure is logged instead of thrown, so the reset of imageRequest below
                // still runs.
                try {
                    receiver.galleryPermissionLauncher.write(intent)
                } catch (e: Exception) {
                    ErrorLogger.e(e, "Could not open gallery!")
                }
            }
        }
        receiver.contractViewModel.imageRequest.value = ImagePicker.Request.None
    }
}
