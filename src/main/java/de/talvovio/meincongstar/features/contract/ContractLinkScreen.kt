/*
 * Links a contract each time the screen is shown, on an empty overlay with a progress dialog
 * driven by the view model. The view model's action value decides the outcome: a message action
 * shows an optional toast and then navigates back, while a dialog action offers to retry the link
 * or cancel. After any action is handled, the value is set back to None.
 */
package de.talvovio.meincongstar.features.contract

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.core.util.observe
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.EmptyOverlayBinding
import javax.inject.Inject

class ContractLinkScreen(arguments: Bundle) : BaseScreen(arguments, false) {

    @Inject lateinit var talvovioToast: TalvovioToast

    private val viewModel: ContractLinkViewModel by viewModels()

    override fun onShow() {
        viewModel.linkContract(activity)
    }

    /**
     * Returning null here and from getTitle leaves the overlay with neither a toolbar nor a title.
     */
    override fun getToolbar(): Toolbar? = null

    override fun getTitle(): String? = null

    override fun onCreateView(savedInstanceState: Bundle?): View {
        val binding = EmptyOverlayBinding.inflate(getInflater())
        binding.lifecycleOwner = viewLifecycleOwner
        DialogHelper.observeProgress(activity, viewModel.dialogState, viewLifecycleOwner)

        viewModel.action.observe(viewLifecycleOwner) { action ->
            when (action) {
                ContractLinkViewModel.Action.None -> {}
                is ContractLinkViewModel.Action.ShowMessage -> {
                    // When messageRes is null no toast is shown, but the screen still navigates
                    // back.
                    action.messageRes?.let {
                        talvovioToast.show(activity, getString(it), Toast.LENGTH_LONG)
                    }
                    navigateBack()
                }
                is ContractLinkViewModel.Action.ShowDialog -> {
                    val builder = TalvovioAlertDialogBuilder(activity, viewLifecycleOwner)
                    // The first callback retries the link with the same activity, and the second
                    // passes control to the view model's cancel.
                    builder.setErrorDialog(
                        { viewModel.linkContract(activity) },
                        { viewModel.cancel() }
                    )
                    builder.build().show()
                }
            }
            // Reset so each action is handled only once
            viewModel.action.value = ContractLinkViewModel.Action.None
        }

        return binding.root
    }
}
