package obfuscated

import android.graphics.Bitmap

/**
 * Possible actions during avatar editing.
 */
sealed class AvatarEditEvent {
    /**
     * Action indicating that a different preset avatar has been selected.
     */
    data class OnPresetClick(val bitmap: Bitmap) : AvatarEditEvent()

    /**
     * Action indicating that deleting the current avatar has been clicked.
     */
    data object OnDeleteClick : AvatarEditEvent()

    /**
     * Action indicating that the option to change avatar has been clicked.
     */
    data class OnEditAvatarClick(val identifier: String) : AvatarEditEvent()

    /**
     * Action indicating that the gallery image selection has been clicked.
     */
    data object OnGalleryClick : AvatarEditEvent()

    /**
     * Action indicating that the cancel button has been clicked.
     */
    data object OnCancelClick : AvatarEditEvent()

    /**
     * Action indicating that the camera image selection has been clicked.
     */
    data object OnCameraClick : AvatarEditEvent()

    /**
     * Action indicating that the option to change the contract has been clicked.
     */
    data class OnChangeContractClick(val contract: ContractItem) : AvatarEditEvent()

    /**
     * Action indicating that the avatar has been dismissed.
     */
    data object OnAvatarDismiss : AvatarEditEvent()

    /**
     * Action indicating that retrying the load has been clicked.
     */
    data object OnLoadRetryClick : AvatarEditEvent()
}
