/*
 * Gives a ViewModelProvider an AddSimCardViewModel built from injected dependencies, including the
 * lifecycle owner and activity it is tied to.
 */
package de.talvovio.meincongstar.features.activatesim

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.talvovio.meincongstar.features.oauth.AuthModel
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import javax.inject.Inject

class AddSimCardViewModelFactory @Inject constructor(
    private val marsActivateSimModel: MarsActivateSimModel,
    private val authModel: AuthModel,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val viewAndEventTracking: ViewAndEventTracking
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested class is ignored, and erasure leaves the cast unchecked, so asking for another
     * type fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return AddSimCardViewModel(
            marsActivateSimModel,
            authModel,
            lifecycleOwner,
            activity,
            viewAndEventTracking
        ) as T
    }
}
