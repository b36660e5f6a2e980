package de.talvovio.libs.navigation.internal

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import de.talvovio.libs.navigation.NavController
import de.talvovio.libs.navigation.ResultReceiver
import kotlinx.parcelize.Parcelize

/**
 * Controls the result of a screen. It's used to invoke the [ResultReceiver] after the result is
 * available.
 */
@Parcelize
internal class ResultDispatcher<T, ViewModelType : ViewModel>(
    private val resultReceiver: ResultReceiver<T, ViewModelType>,
    private val backStackEntryId: String,
    val viewModelClass: Class<ViewModelType>,
    val viewModelName: String?
) : Parcelable {

    /**
     * Dispatches the result if the navigation entry which performed the navigation still exists. Does nothing if the
     * entry was closed meanwhile.
     */
    fun dispatchResult(result: T, navController: NavController) {
        // The entry is looked up by id in the current back stack, so a result for an already
        // closed screen is dropped instead of reaching a stale view model.
        val backStackEntry = navController.backStack.find { it.id == backStackEntryId } ?: return
        // The view model is resolved from the entry's own owner, not the caller, so the receiver
        // gets the same instance that screen used.
        resultReceiver.onResult(
            result,
            ViewModelAccessor(backStackEntry.viewModelOwner, navController).getViewModel(viewModelName, viewModelClass)
        )
    }
}
