package de.talvovio.meincongstar.features.mycontract

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.trackScreen
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.core.util.WebTokenGenerator

import obfuscated.Inject
import obfuscated.MyContractBinding
import obfuscated.NoInternetTarget
import obfuscated.Services

class MyContractScreen(arguments: Bundle): BaseScreen(
    arguments,
    false
) {
    @Inject
    internal lateinit var webTokenGenerator: WebTokenGenerator

    @Inject
    internal lateinit var services: Services

    private lateinit var dataBinding: MyContractBinding

    private var activeDialog: TalvovioAlertDialogBuilder.TalvovioDialog? = null
    private val viewModel: MyContractViewModel by viewModels()

    override fun getTitle() = getStringById(R.string.my_contract_title)

    override fun getToolbar(): Toolbar = dataBinding.myContractToolbar

    override fun createContentView(savedInstanceState: Bundle?): View {
        dataBinding = MyContractBinding.inflate(inflater)
        dataBinding.setLifecycleOwner(viewLifecycleOwner)
        dataBinding.setViewModel(viewModel)
        dataBinding.setScreen(this)
        viewModel.nextViewAction.observe(viewLifecycleOwner, ::handleNextViewAction)

        return dataBinding.root
    }

    private fun handleNextViewAction(nextViewAction: MyContractViewModel.NextViewAction) {
        when (nextViewAction) {
            MyContractViewModel.NextViewAction.YearContractChange -> {
                navController.navigate("start_product_change")
            }
            MyContractViewModel.NextViewAction.RetryData -> {
                // A second RetryData while the dialog is showing is ignored, so dialogs never
                // stack.
                if (activeDialog?.isShowing != true) {
                    activeDialog = TalvovioAlertDialogBuilder(activity, viewLifecycleOwner.lifecycleScope).run {
                        setMessage(activity.getString(R.string.unable_to_load_data))
                        setTitle(R.string.error_dialog_header)
                        // Not cancelable, so the user must pick retry or go back and the screen is
                        // never left without data and without a prompt.
                        dialogBuilder.setCancelable(false)
                        setNegativeButton(activity.getString(R.string.dialog_negative)) {
                            this@MyContractScreen.goBack()
                        }
                        setPositiveButton(R.string.dialog_retry) {
                            viewModel.retrieveData()
                        }
                        create()
                    }.apply { show() }
                }
            }
            MyContractViewModel.NextViewAction.Prolongation -> {
                openWebLink(
                    url = viewModel.prolongationLink.value,
                    headline = getStringById(R.string.my_contract_prolongation_headline),
                    section = "vertragsverlaengerung"
                )
            }
            MyContractViewModel.NextViewAction.Termination -> {
                openWebLink(
                    url = viewModel.terminationLink.value,
                    headline = getStringById(R.string.my_contract_termination_headline),
                    section = getStringById(R.string.my_contract_termination_headline)
                )
            }
        }
    }

    /**
     * Every menu item, including the toolbar's up button, goes home and is reported as handled.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        navigateHome()
        return true
    }

    /**
     * The secure flag is set while hidden, keeping contract details out of the recents thumbnail.
     */
    override fun onHide() {
        setSecureFlag(true)
    }

    /**
     * Leaving the screen clears the secure flag, tracks the screen and reloads the data so it is
     * fresh on return.
     */
    override fun onPause() {
        setSecureFlag(false)
        tracking.trackScreen(listOf("vertrag", "mein-vertrag"))
        viewModel.retrieveData()
    }

    fun openWebLink(url: String?, headline: String?, section: String) {
        // A link that has not loaded yet (null) opens nothing.
        url?:return
        webTokenGenerator.openWithToken(
            activity = activity,
            lifecycleOwner = viewLifecycleOwner,
            mainUrl = url,
            headline = headline,
            noInternetOutputTarget = NoInternetTarget(listOf(url), extras = section),
            success = {
                navController.navigateBack()
            },
            error = {
            }
        )
    }
}
