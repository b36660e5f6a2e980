/*
 * Shows the PIN and PUK list for the current contract, with the layout bound to PinPuksViewModel.
 * The view model starts loading when it is created. This activity only reacts to the one-shot
 * NextViewAction events the view model emits: it hides the keyboard after data arrives, shows a
 * retry dialog when loading fails, or closes the screen. The dialog's retry button calls back into
 * viewModel.loadPinPuks, which completes the loop between the two classes.
 */
package de.talvovio.meincongstar.features.pinpuks

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.databinding.PinpuksBinding
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.ui.customviews.TalvovioDividerItemDecoration
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder

class PinPuksActivity : BaseActivity() {

    val viewModel by viewModels<PinPuksViewModel>()
    private var errorDialog: TalvovioAlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            DataBindingUtil.setContentView<PinpuksBinding>(this, R.layout.pinpuks).apply {
                // Without a lifecycle owner, LiveData-backed expressions in the layout would not
                // refresh when the view model updates its values.
                lifecycleOwner = this@PinPuksActivity
                setViewModel(this@PinPuksActivity.viewModel)
                recyclerView.addItemDecoration(TalvovioDividerItemDecoration(this@PinPuksActivity))
            }

        setupToolbar(binding.toolbar)

        subscribeToNextViewActions()
    }

    private fun subscribeToNextViewActions() {
        // The activity is the owner, so events arrive only while it is started, and the observer
        // is removed when it is destroyed.
        viewModel.nextViewActionLiveData.observe(this, Observer { handleNextViewAction(it) })
    }

    private fun handleNextViewAction(action: PinPuksViewModel.NextViewAction) {
        when (action) {
            PinPuksViewModel.NextViewAction.HIDE_KEYBOARD -> hideKeyboard()
            PinPuksViewModel.NextViewAction.SHOW_ERROR -> showErrorDialog()
            PinPuksViewModel.NextViewAction.FINISH -> finish()
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so the user has to choose between retrying and
     * leaving. Retry starts a new load, which sets loading to true again. The negative button
     * closes the activity.
     */
    fun showErrorDialog() {
        errorDialog = TalvovioAlertDialogBuilder(this)
            .setMessage(getString(R.string.error_dialog_message))
            .setTitle(getString(R.string.error_dialog_header))
            .setCancelable(false)
            .setPositiveButtonText(getString(R.string.dialog_retry)) { _ ->
                viewModel.loadPinPuks()
            }
            .setNegativeButtonText(getString(R.string.dialog_negative)) { _ -> finish() }
            .apply { errorDialog = create() }
            .run { errorDialog }

        errorDialog?.apply {
            if (!isShowing) {
                show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, so coming back from another app or screen counts
        // as another view.
        tracker.trackScreen("meine Daten", "PIN & PUK")
    }
}
