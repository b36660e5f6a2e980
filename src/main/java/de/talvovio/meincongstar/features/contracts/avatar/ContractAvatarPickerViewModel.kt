/*
 * Holds the picker's state: the contract's MSISDN and the camera target Uri from saved state, a
 * loading flag, and the preset avatar bitmaps from AvatarModel. Three paths lead to an upload: a
 * tap on a preset, a captured Uri, or a chosen Uri. Each one starts an asynchronous save or import
 * on AvatarModel, tracked in a CompositeSubscription, and then emits finished at once without
 * waiting for the result.
 */
package de.talvovio.meincongstar.features.contracts.avatar

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.talvovio.injection.ViewModelInject
import de.talvovio.livedata.MutableLiveValue as DefaultValueLiveData
import com.hadilq.liveevent.LiveEvent
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.meincongstar.shared.ui.ItemAdapter
import obfuscated.Logger
import rx.subscriptions.CompositeSubscription
import rx.android.schedulers.AndroidSchedulers
import java.io.IOException

class ContractAvatarPickerViewModel
@ViewModelInject
@Throws(IOException::class)
constructor(
    private val avatarModel: AvatarModel,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ItemAdapter.ItemClickListener<Bitmap> {

    // Collects each save and import subscription so that onCleared can unsubscribe them all
    // together.
    private val subscriptions = CompositeSubscription()

    override fun onCleared() {
        super.onCleared()
        subscriptions.unsubscribe()
    }

    private val msisdn: MSISDN? = savedStateHandle.get<MSISDN>(KEY_CONTRACT_AVATAR_MSISDN)
    // Because this is backed by saved state, the Uri survives recreation, which lets
    // submitCapturedUri find the photo after the camera returns.
    val avatarUri = savedStateHandle.getLiveData<Uri>(KEY_CONTRACT_AVATAR_URI)
    val loading = DefaultValueLiveData(false)
    val bitmaps = DefaultValueLiveData<List<Bitmap>>(emptyList())
    val finished = LiveEvent<Boolean>()

    init {
        // The presets are read once, synchronously, when the view model is constructed.
        bitmaps.value = avatarModel.getAllAvatarImages()
    }

    // avatarUri is set only when there is an MSISDN and AvatarModel returns a Uri for it. Setting
    // it causes the fragment to start the camera with that Uri.
    fun loadCurrentAvatar() {
        msisdn?.let {
            avatarModel.getAvatarUri(it)?.let { it1 ->
                avatarUri.value = it1
            }
        }
    }

    // The position is ignored; the tapped preset bitmap is uploaded directly.
    override fun onItemClick(view: View, position: Int, item: Bitmap) {
        uploadBitmap(item)
    }

    fun startLoading() {
        // The fragment observes this value and opens the image chooser when it becomes true.
        loading.value = true
    }

    fun submitCapturedUri() {
        // If no Uri is held, nothing is uploaded and finished is not emitted.
        avatarUri.value?.let { uploadUri(it) }
    }

    fun uploadBitmap(image: Bitmap) {
        msisdn?.let {
            subscriptions.add(
                avatarModel.saveAvatarAsync(
                    image,
                    resources.getDimensionPixelOffset(R.dimen.contract_avatar_size),
                    it
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { Logger.error("Saving avatar failed") })
            )
        } ?: Logger.error("MSISDN must not be null!")

        // Set right after the save is started, and also when the MSISDN is null. A failure is only
        // logged.
        finished.value = true
    }

    fun uploadUri(uri: Uri) {

        msisdn?.let {
            // The pixel size of the contract_avatar_size dimension is passed along with the Uri
            // and the MSISDN.
            subscriptions.add(
                avatarModel.importAvatarAsync(
                    uri,
                    resources.getDimensionPixelOffset(R.dimen.contract_avatar_size),
                    it
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { Logger.error("Importing avatar failed") })
            )
        } ?: Logger.error("MSISDN must not be null!")

        finished.value = true

    }


    companion object {
        /**
         * These aliases make both classes use identical keys for arguments and saved state.
         */
        private const val KEY_CONTRACT_AVATAR_MSISDN = ContractAvatarPicker.KEY_CONTRACT_AVATAR_MSISDN
        private const val KEY_CONTRACT_AVATAR_URI = ContractAvatarPicker.KEY_CONTRACT_AVATAR_URI
    }
}
