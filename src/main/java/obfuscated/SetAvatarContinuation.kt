/*
 * Saves the bitmap as a thumbnail, sized by the avatar dimension, for the current avatar MSISDN.
 */
package obfuscated

import android.graphics.Bitmap
import de.talvovio.meincongstar.R

internal suspend fun setAvatarContinuation(viewModel: ContractSelectionContentViewModel, bitmap: Bitmap) {
    viewModel.avatarRepository.saveThumbnail(bitmap, viewModel.resources.getDimensionPixelOffset(R.dimen.contract_avatar_size), viewModel.avatarMsisdn.value)
    // This runs only after saveThumbnail returns, so if the save throws, the dialog stays shown.
    viewModel.showDialog.value = false
}
