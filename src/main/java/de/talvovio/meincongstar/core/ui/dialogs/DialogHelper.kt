package de.talvovio.meincongstar.core.ui.dialogs

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog
import kotlinx.coroutines.flow.Flow
import obfuscated.DialogEvent

/**
 * Binds a screen's progress state to the app's progress dialog: the dialog shows while the state
 * is true, for the lifetime of [lifecycleOwner]. A cancelable dialog navigates back when cancelled.
 */
object DialogHelper {

    fun observeProgress(
        context: Context,
        progress: LiveData<Boolean>,
        lifecycleOwner: LifecycleOwner,
        cancelable: Boolean = false,
    ) = TalvovioProgressDialog.showWithLiveText(context, progress, lifecycleOwner, allowBackNavigation = cancelable)

    fun observeProgress(
        context: Context,
        progress: Flow<Boolean>,
        lifecycleOwner: LifecycleOwner,
        cancelable: Boolean = false,
    ) = TalvovioProgressDialog.showWithFlowText(context, progress, lifecycleOwner, allowBackNavigation = cancelable)

    fun show(context: Context, progress: LiveData<Boolean>, lifecycleOwner: LifecycleOwner, cancelable: Boolean = false) =
        observeProgress(context, progress, lifecycleOwner, cancelable)

    fun show(context: Context, progress: Flow<Boolean>, lifecycleOwner: LifecycleOwner, cancelable: Boolean = false) =
        observeProgress(context, progress, lifecycleOwner, cancelable)

    /**
     * Shows the shared dialogs that [events] ask for (the success of an order) while [lifecycleOwner]
     * lives.
     */
    fun showSharedDialogJob(
        context: Context,
        events: LiveData<DialogEvent>,
        lifecycleOwner: LifecycleOwner,
    ) = events.observe(lifecycleOwner) { event ->
        if (event == DialogEvent.Success) {
            TalvovioAlertDialogBuilder(context, lifecycleOwner).apply {
                setMessageRes(R.string.confirm_order_success)
                setPositiveButton(android.R.string.ok) { it.dismiss() }
            }.build().show()
        }
    }
}
