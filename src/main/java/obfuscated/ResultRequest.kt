package obfuscated

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Asks for the result of a screen: once that screen's entry leaves the back stack, its result is
 * handed to the view model of the entry with id targetEntryId.
 */
@Parcelize
class ResultRequest<R : Parcelable, VM : ViewModel>(
    val resultHandler: @RawValue ResultHandler<R, VM>,
    val targetEntryId: String,
    val viewModelClass: Class<VM>,
    val sharedViewModelName: String?,
) : Parcelable

interface ResultHandler<R, VM> : Parcelable {
    fun onResult(result: R, viewModel: VM)
}
