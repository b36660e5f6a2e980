/*
 * Shows the user's contract, bound to MyContractViewModel through data binding. onCreateView
 * inflates the binding, hands it the view model and the screen, and observes the view model's
 * nextViewAction. handleNextViewAction turns each action into navigation, a retry dialog or an
 * opened web link. Each time the screen is shown, it tracks a view event and reloads the data, so
 * the retry dialog can reappear on every show while loading fails.
 */
package de.talvovio.meincongstar.features.mycontract

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.meincongstar.core.util.link.LinkHelper

import javax.inject.Inject
import obfuscated.MyContractBinding
import obfuscated.ResourceMessage

class MyContractScreen(arguments: Bundle): BaseScreen(
    arguments,
    false
) {
    @Inject
    internal lateinit var linkHelper: LinkHelper

    /**
     * Assigned in onCreateView; getToolbar reads it, so calling getToolbar before the view exists
     * throws an uninitialized-property exception.
     */
    private lateinit var dataBinding: MyContractBinding

    /**
     * Keeps the last retry dialog so repeated RetryData actions do not stack a second dialog while
     * one is showing.
     */
    private var activeDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null
    private val viewModel: MyContractViewModel by viewModels()

    override fun getTitle() = getStringById(R.string.my_contract_title)

    override fun getToolbar(): Toolbar = dataBinding.myContractToolbar

    override fun onCreateView(savedInstanceState: Bundle?): View {
        dataBinding = MyContractBinding.inflate(getInflater())
        dataBinding.setLifecycleOwner(viewLifecycleOwner)
        dataBinding.setViewModel(viewModel)
        dataBinding.setScreen(this)
        // Observing with viewLifecycleOwner ties delivery to the view, so actions stop arriving
        // once the view is destroyed.
        viewModel.nextViewAction.observe(viewLifecycleOwner, ::handleNextViewAction)

        return dataBinding.root
    }

    private fun handleNextViewAction(nextViewAction: MyContractViewModel.NextViewAction) {
        when (nextViewAction) {
            MyContractViewModel.NextViewAction.YearContractChange -> {
                navController.navigate("start_product_change")
            }
            MyContractViewModel.NextViewAction.RetryData -> {
                // The != true check also covers a null dialog, so the first RetryData always
                // builds one.
                if (activeDialog?.isShowing() != true) {
                    activeDialog = TalvovioAlertDialogBuilder(activity, viewLifecycleOwner.lifecycleScope).run {
                        setMessage(activity.getString(R.string.unable_to_load_data))
                        setTitleRes(R.string.error_dialog_header)
                        // The dialog cannot be cancelled. The user must either retry, which
                        // reloads the data, or take the negative button, which leaves the screen.
                        dialogBuilder.setCancelable(false)
                        setNegativeButton(activity.getString(R.string.dialog_negative)) {
                            this@MyContractScreen.navigateBack()
                        }
                        setPositiveButton(R.string.dialog_retry) {
                            viewModel.retrieveData()
                        }
                        build()
                    }.apply { show() }
                }
            }
            // The link value may be null, in which case openWebLink returns without doing
            // anything.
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
            else -> Unit
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Every menu item leads home rather than one step back; returning true reports the event
        // as handled.
        navigateHome()
        return true
    }

    /**
     * The secure flag is cleared once the screen is hidden.
     */
    override fun onHide() {
        setSecureFlag(true)
    }

    /**
     * Showing the screen sets the secure flag (setSecureFlag(false) sets FLAG_SECURE), tracks the
     * screen and reloads the data so it is fresh.
     */
    override fun onShow() {
        setSecureFlag(false)
        tracking.trackViewEvent(listOf("vertrag", "mein-vertrag"))
        viewModel.retrieveData()
    }

    fun openWebLink(url: String?, headline: String?, section: String) {
        // A null url opens nothing and leaves the screen in place; navigateBack below is skipped
        // too.
        url?:return
        linkHelper.openInChromeTab(Link(url, true), activity, ResourceMessage(section, listOf(url)))
        // The screen closes right after the link is handed to the Chrome tab.
        navigateBack()
    }
}
