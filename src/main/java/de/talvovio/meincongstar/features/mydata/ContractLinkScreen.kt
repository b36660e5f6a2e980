/*
 * Runs the contract-link flow on a screen without a toolbar: when the screen starts it asks the
 * view model to open the link, and while the request runs it shows a progress dialog driven by the
 * view model's loading flag. The screen reacts to the view model's one-shot events by showing a
 * failure toast or navigating back.
 */
package de.talvovio.meincongstar.features.mydata

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.databinding.ScreenContainerBinding
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.features.mydata.ContractLinkViewModel.UiEvent
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog
import de.talvovio.meincongstar.shared.util.TalvovioToast
import javax.inject.Inject

class ContractLinkScreen(
    arguments: Bundle
) : BaseScreen(arguments) {

    @Inject
    lateinit var talvovioToast: TalvovioToast

    val viewModel by viewModels<ContractLinkViewModel>()

    override val toolbar: Toolbar?
        get() {
            return null
        }

    override val toolbarTitle: String?
        get() = null

    override fun createView(savedInstanceState: Bundle?): View {
        val binding = ScreenContainerBinding.inflate(layoutInflater)
        binding.setLifecycleOwner(viewLifecycleOwner) // Life cycle owner needed for data binding to be live

        // The dialog follows viewModel.loading, which the view model passes to
        // updateProgressOnObservable on its request chain.
        TalvovioProgressDialog.showProgressDialog(activity, viewModel.loading, viewLifecycleOwner)
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                // Idle is emitted at the end of both the success and the error path, so the screen
                // leaves once the attempt ends; on failure, ShowFailureMessage arrives just before
                // it.
                UiEvent.Idle -> navigateBack()
                is UiEvent.ShowFailureMessage -> showToast(it.message)
            }
        }

        return binding.root
    }

    override fun onScreenStarted() {
        super.onScreenStarted()
        // openContractLink clears any earlier subscription first, so another call replaces an
        // in-flight request instead of running a second one.
        viewModel.openContractLink(activity)
    }

    private fun showToast(@StringRes messageRes: Int) {
        talvovioToast.show(activity, getStringById(messageRes), Toast.LENGTH_LONG)
    }
}
