/*
 * Reacts to each ImagePickerAction for the contract selection sheet. A picked uri starts a camera
 * permission request, and an enabled gallery action launches a content picker for images. Every
 * action, Idle included, ends by setting the view model state back to Idle.
 */
package obfuscated

import android.Manifest
import android.content.Intent

internal class ImagePickerActionHandler(private val receiver: ContractSelectionBottomSheetFragment) :
    (ImagePickerAction) -> Unit {
    public override fun invoke(action: ImagePickerAction) {
        with(receiver) {
            when (action) {
                ImagePickerAction.Idle -> {}
                is ImagePickerAction.Picked -> {
                    // A Picked action with a null uri requests nothing and only falls through to
                    // the reset below.
                    action.uri?.let { uri ->
                        val cameraPermission = Manifest.permission.CAMERA
                        permissionHelper.request(
                            permissions = arrayOf(cameraPermission),
                            activity = requireActivity(),
                        ) {
                            onPermissionResult(uri)
                        }
                    }
                }

                is ImagePickerAction.Gallery -> if (action.enabled) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "image/*"

                    // Any launch failure is logged and swallowed, so the Idle reset below still
                    // runs.
                    try {
                        galleryPermissionLauncher.launch(intent)
                    } catch (e: Exception) {
                        AppLogger.e(e, "Could not open gallery!")
                    }
                }
            }
            // Runs after every branch, so the state returns to Idle even when nothing was
            // launched.
            viewModel.state.value = ImagePickerAction.Idle
        }
    }
}
