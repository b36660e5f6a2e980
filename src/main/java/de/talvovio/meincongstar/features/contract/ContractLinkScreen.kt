package de.talvovio.meincongstar.features.contract

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.core.util.observeIn
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.EmptyOverlayBinding
import obfuscated.Inject

class ContractLinkScreen(arguments: Bundle) : BaseScreen(arguments, false, 6) {

    @Inject lateinit var talvovioToast: TalvovioToast

    private val viewModel: ContractLinkViewModel by viewModels()

    override fun loadContent() {
        viewModel.linkContract(activity)
    }

    override fun createToolbar(): Toolbar? = null

    override fun getScreenTitle() = null

    override fun onCreateView(savedInstanceState: Bundle?): View {
        val binding = EmptyOverlayBinding.inflate(layoutInflater)
        binding.lifecycleOwner = lifecycleOwner
        // Dialog state is observed for the view's lifetime, tied to the same lifecycle owner.
        DialogHelper.observe(activity, viewModel.dialogState, lifecycleOwner)

        // Every action, including None, runs the reset below, so None must stay a no-op.
        viewModel.action.observeIn(lifecycleOwner) { action ->
            when (action) {
                ContractLinkViewModel.Action.None -> {}
                is ContractLinkViewModel.Action.ShowMessage -> {
                    // A null message resource skips the toast but still closes the screen.
                    action.messageRes?.let {
                        talvovioToast.show(activity, getString(it), 1)
                    }
                    // Closing here means the result message is the last thing this screen does.
                    finish()
                }
                is ContractLinkViewModel.Action.ShowDialog -> {
                    val builder = TalvovioAlertDialogBuilder(activity, lifecycleOwner)
                    // Retry repeats the link request and cancel hands control back to the view
                    // model.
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
