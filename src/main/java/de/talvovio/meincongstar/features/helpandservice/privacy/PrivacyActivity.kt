/*
 * Shows the privacy text, which PrivacyViewModel loads into the binding's statusText view on every
 * onResume and after each retry. The view model is told whether the activity was started for a
 * result. When closeWithResult fires, the activity returns RESULT_OK and finishes, which is the
 * result OptInActivity waits for. A loadingFailed event shows an error dialog: retry triggers
 * another load, and dismiss closes the screen. The screen view is tracked on each resume.
 */
package de.talvovio.meincongstar.features.helpandservice.privacy

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.databinding.PrivacyBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder

class PrivacyActivity : BaseActivity() {

    lateinit var dataBinding: PrivacyBinding
    private var dialog: TalvovioAlertDialog? = null

    val viewModel by viewModels<PrivacyViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.privacy)
        dataBinding.lifecycleOwner = this
        dataBinding.setViewModel(viewModel)
        // callingActivity is set only when the caller expects a result; a plain startActivity
        // leaves it null, so the view model receives false.
        viewModel.startedForResult.value = callingActivity != null
        viewModel.closeWithResult.observe(this) { onViewModelFinish(it) }

        // Add Toolbar as ActionBar
        val toolbar: Toolbar = dataBinding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        viewModel.loadingFailed.observe(this) { showErrorDialog(it) }
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume means that returning to the screen reloads the text.
        viewModel.loadPrivacyText(dataBinding.statusText)

        tracker.trackScreen(
            "Rechtliches",
            "Datenschutz"
        )
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun onViewModelFinish(finish: Boolean) {
        setResult(RESULT_OK)
        finish()
    }

    private fun showErrorDialog(showDialog: Boolean) {
        // The dialog is built on the first failure and reused afterwards; the isShowing check
        // keeps a repeated failure event from showing it twice.
        if (dialog == null) {
            dialog = TalvovioAlertDialogBuilder(this)
                .setTitle(R.string.error_dialog_header)
                .setMessage(R.string.error_dialog_message)
                .setPositiveButton(getString(R.string.dialog_retry)) { onRetryClicked(it) }
                .setNegativeButton(getString(R.string.dialog_negative)) { onDismissClicked(it) }
                .create()
        }
        dialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    private fun onRetryClicked(dialog: DialogInterface) {
        viewModel.loadPrivacyText(dataBinding.statusText)
    }

    private fun onDismissClicked(dialog: DialogInterface) {
        finish()
    }

    val isNavigationDrawerEnabled = false

}
