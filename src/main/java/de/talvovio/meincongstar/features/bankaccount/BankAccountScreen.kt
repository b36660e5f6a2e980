/*
 * Shows the bank account from BankAccountViewModel and lets the user start a change or retry a
 * failed load. onCreateView binds the layout to the view model and subscribes to its flows while
 * the view is resumed. One-shot view states trigger navigation, loading and editability rebuild
 * the toolbar menu, the pending flag shows or slides out a pending banner, and the error flag
 * opens a single retry dialog. The menu is rebuilt from current view model values on each of those
 * changes, and onScreenVisible starts each fetch.
 */
package de.talvovio.meincongstar.features.bankaccount

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.customviews.BankAccountPendingView
import de.talvovio.meincongstar.core.ui.dialogs.AppScreenNavigator
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.util.collectWhileResumed
import de.talvovio.meincongstar.databinding.ActivityMyDataBankAccountBinding as BankAccountBinding
import de.talvovio.meincongstar.shared.util.ExternalUrls
import obfuscated.SlideOutAnimationListener
import javax.inject.Inject

/**
 * This [BaseScreen] handles displaying and editing of the bank account.
 */
class BankAccountScreen(arguments: Bundle) : BaseScreen(arguments) {

    /**
     * Assigned in onCreateView; getToolbar, showPendingScreen and the menu code all read it, so
     * they must not run before the view is created.
     */
    private lateinit var binding: BankAccountBinding
    private val viewModel: BankAccountViewModel by viewModels()
    /**
     * Holds the one error dialog while it exists, so repeated error signals reuse it instead of
     * stacking dialogs; it is cleared again on dismiss.
     */
    private var alertDialog: TalvovioAlertDialogBuilder.AlertDialog? = null

    @Inject
    internal lateinit var externalUrls: ExternalUrls

    override fun onCreateView(savedInstanceState: Bundle?): View {
        binding = BankAccountBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        AppScreenNavigator.navigateOnEvent(
            navigator = AppScreenNavigator.instance,
            activity = requireActivity(),
            appScreenEvents = viewModel.screenNavigationEvents,
            viewLifecycleOwner = viewLifecycleOwner
        )

        // Each Error or Loading state fires its action once, after which the state is written back
        // to Idle so the action is not fired again for that same state.
        viewModel.viewState.collectWhileResumed(
            viewLifecycleOwner = viewLifecycleOwner,
            action = {
                when (it) {
                    is BankAccountViewModel.ViewState.Error -> {
                        navigator().launchSystemMessage(
                            "change_bank_account"
                        )
                    }
                    is BankAccountViewModel.ViewState.Loading -> {
                        externalUrls.openWebPage(
                            context = requireActivity(),
                            url = getString(R.string.contact_url),
                            title = getString(R.string.data_locked_contact_page_title)
                        )
                    }
                    BankAccountViewModel.ViewState.Idle -> {
                        // do nothing
                    }
                }
                viewModel.viewState.value = BankAccountViewModel.ViewState.Idle
            }
        )

        val toolbar = binding.bankAccountToolbar
        // Loading and editability changes only rebuild the menu; the menu itself reads its inputs
        // straight from the view model.
        viewModel.isLoading.collectWhileResumed(
            viewLifecycleOwner = viewLifecycleOwner,
            action = { updateMenuItems(toolbar.menu) }
        )
        viewModel.isEditable.collectWhileResumed(
            viewLifecycleOwner = viewLifecycleOwner,
            action = { updateMenuItems(toolbar.menu) }
        )
        viewModel.isPending.collectWhileResumed(
            viewLifecycleOwner = viewLifecycleOwner,
            action = ::showPendingScreen
        )

        viewModel.showError.collectWhileResumed(
            viewLifecycleOwner = viewLifecycleOwner,
            action = { showError ->
                if (showError) {
                    // The dialog is built lazily on the first error and is not cancelable, so the
                    // user must choose retry (refetch) or the negative button (leave the screen).
                    if (alertDialog == null) {
                        val builder = TalvovioAlertDialogBuilder(requireActivity(), viewLifecycleOwner.lifecycleScope)
                        builder.setMessage(getString(R.string.error_dialog_message))
                        builder.setTitle(getString(R.string.error_dialog_header))
                        builder.alertDialogBuilder.setCancelable(false)
                        // Clearing the reference on dismiss makes the next error build a fresh
                        // dialog.
                        builder.setOnDismissListener { alertDialog = null }
                        builder.setPositiveButton(
                            getString(R.string.dialog_retry)
                        ) { viewModel.fetchBankAccount() }
                        builder.setNegativeButton(
                            getString(R.string.dialog_negative)
                        ) { navigateBack() }
                        alertDialog = builder.create()
                    }
                    // Skips show() when the cached dialog is already visible, so a repeated true
                    // value does nothing.
                    if (alertDialog?.isShowing == false) {
                        alertDialog?.show()
                    }
                }
            }
        )

        return binding.root
    }

    /**
     * Show or hide the pending message dependent on [isLoading]. If true show the pending message. If not, slide it
     * out when it is visible. Afterwards the menu items are updated through [updateMenuItems].
     */
    private fun showPendingScreen(isLoading: Boolean) {
        val pendingContainer = binding.root.findViewById<BankAccountPendingView>(
            R.id.bank_account_pending_container
        )

        // Showing is immediate, while hiding animates only when the banner is currently visible,
        // so a false value for an already hidden banner changes nothing.
        if (isLoading) {
            pendingContainer.visibility = View.VISIBLE
        } else if (pendingContainer.visibility == View.VISIBLE) {
            val slideOutLeft = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_out_left)
            slideOutLeft.setAnimationListener(
                SlideOutAnimationListener(pendingContainer)
            )
            pendingContainer.startAnimation(slideOutLeft)
        }
        updateMenuItems(binding.bankAccountToolbar.menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // Clearing first lets this method be called repeatedly from the flow handlers without
        // duplicating items.
        menu.clear()

        // A null pending value throws rather than defaulting to false.
        val isPending = viewModel.isPending.value ?: throw IllegalArgumentException("Required value was null.")
        // The edit item exists only when no change is pending and account data has been loaded;
        // otherwise the menu stays empty.
        if (!isPending && viewModel.bankAccountInfo.value != null) {
            menuInflater.inflate(R.menu.bank_account, menu)

            val editMenuItem = menu.findItem(R.id.action_edit_bank_account)

            // A locked account keeps the item but shows the disabled icon; the click handler
            // ignores it in that state.
            val iconDrawable = if (viewModel.isLocked.value) {
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_mode_edit_disabled)
            } else {
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_mode_edit_enabled)
            }
            editMenuItem.icon = iconDrawable
        }
    }

    private fun updateMenuItems(menu: Menu) {
        onPrepareMenu(menu)
    }

    /**
     * Returns true for every item, including ids it does not handle.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                navigateBack()
            }

            R.id.action_edit_bank_account -> {
                if (viewModel.isLocked.value) {
                    // do nothing since this action requires the bank account to be not locked
                } else {
                    navigator().launchSystemMessage(
                        "change_bank_account"
                    )
                }
            }
        }
        return true
    }

    /**
     * Runs each time the screen becomes visible, so the account is reloaded and the page view is
     * tracked on every return to it.
     */
    public override fun onScreenVisible() {
        viewModel.fetchBankAccount()

        Tracking.trackPage(
            tracker(),
            listOf("profil", "bankverbindung")
        )
    }

    override fun getToolbar(): Toolbar {
        return binding.bankAccountToolbar
    }

    override fun getTitle(): String {
        return getString(R.string.product_change_bank_account)
    }
}
