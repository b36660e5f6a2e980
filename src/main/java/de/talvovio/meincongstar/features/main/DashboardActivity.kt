/*
 * Runs the dashboard screen. It binds the dashboard layout to DashboardViewModel and, if present,
 * the current-mix card to CurrentMixViewModel, then observes the dashboard's events and turns each
 * one into navigation, a dialog, a review request or an options-menu update. onResume asks the
 * view model to re-emit pending state, and a new intent refreshes the consumption, balance and
 * message view models. Dialog button handlers report the user's choice back to DashboardViewModel.
 */
package de.talvovio.meincongstar.features.main

import de.talvovio.meincongstar.features.topup.TopUpActivity
import de.talvovio.meincongstar.features.options.OptionsActivity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.net.Uri
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import databinding.DashboardBinding
import databinding.DashboardCurrentMixBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionViewModel
import de.talvovio.meincongstar.features.currentmix.CurrentMixViewModel
import de.talvovio.meincongstar.features.consumption.sms.SmsConsumptionViewModel
import de.talvovio.meincongstar.features.consumption.telephony.TelephonyConsumptionViewModel
import de.talvovio.meincongstar.features.messageboard.dashboard.MessageBoardViewModel
import de.talvovio.meincongstar.features.consumption.balance.PrepaidBalanceViewModel
import kotlinx.coroutines.launch
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialog
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioAlertDialogBuilder
import review.AppReviewHelper
import timber.log.Timber

class DashboardActivity : ActivityWithNavigationDrawer() {
    /**
     * Each is created lazily through viewModels() and kept across configuration changes. Apart
     * from dashboardViewModel, these are used only by refreshAllViewModels.
     */
    private val dataConsumptionViewModel: DataConsumptionViewModel by viewModels()
    private val smsConsumptionViewModel: SmsConsumptionViewModel by viewModels()
    private val telephonyConsumptionViewModel: TelephonyConsumptionViewModel by viewModels()
    private val messageBoardViewModel: MessageBoardViewModel by viewModels()
    private val prepaidBalanceViewModel: PrepaidBalanceViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by viewModels()

    /**
     * Kept so showRatingDialog can return early while a rating dialog is already visible.
     */
    private var ratingDialog: TalvovioAlertDialog? = null

    /**
     * Kept so a second privacy dialog is not stacked on the first, and so dismissPrivacyDialog can
     * close it.
     */
    private var privacyDialog: TalvovioAlertDialog? = null

    override fun getContentLayoutId(): Int = R.layout.dashboard

    override fun shouldShowDrawer(): Boolean = false

    override fun getToolbarId(): Int = R.id.data_consumption_toolbar

    override fun getCheckedItemId(): Int = R.id.drawer_item_consumption

    override fun onBackPressed() {
        // Back finishes this activity and every activity below it with the same affinity, instead
        // of returning to an earlier screen.
        androidx.core.app.ActivityCompat.finishAffinity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("${DashboardActivity::class.java.simpleName} - onCreate")
        super.onCreate(savedInstanceState)

        // Binds the view already inflated from getContentLayoutId rather than inflating a new one.
        // The !! throws if the layout has no R.id.dashboard view. Setting the lifecycle owner lets
        // LiveData expressions in the layout update.
        androidx.databinding.DataBindingUtil.bind<DashboardBinding>(findViewById<View>(R.id.dashboard)!!)?.run {
            lifecycleOwner = this@DashboardActivity
            viewModel = dashboardViewModel
        }

        // The current-mix card is optional. Without it, nothing is bound and CurrentMixViewModel
        // is never created, because the delegate below is lazy.
        findViewById<View>(R.id.dashboard_current_mix)?.let { currentMixView ->
            androidx.databinding.DataBindingUtil.bind<DashboardCurrentMixBinding>(currentMixView)?.run {
                // Although it is declared locally, this delegate uses the activity's
                // ViewModelStore, so it returns the same instance after recreation.
                val currentMixviewModel: CurrentMixViewModel by viewModels()
                viewModel = currentMixviewModel
                lifecycleOwner = this@DashboardActivity
            }
        }

        // Observing with the activity as owner delivers events only while it is started.
        dashboardViewModel.events.observe(this) {
            handleViewState(it)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An existing instance that receives a new intent reloads its cards in place.
        refreshAllViewModels()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the win-back item gets extra handling here. super still runs for every item,
        // including this one.
        if (item.itemId == R.id.action_win_back) {
            dashboardViewModel.openWinBackOffer(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        // Events that were held while the screen was not resumed are pushed again now that the
        // observer is active.
        dashboardViewModel.emitPendingState()
        dashboardViewModel.loadWinBackStatus()
        // Tracked on every resume, so returning from another screen counts again.
        tracker.trackScreen("Kundenportal-Übersicht", "Übersicht")
    }

    private fun dismissPrivacyDialog() {
        dashboardViewModel.dismissSystemPrompt()
        privacyDialog?.dismiss()
    }

    /**
     * Backs the positive button. The DialogInterface argument is unused because
     * dismissPrivacyDialog uses the stored dialog.
     */
    private fun onPrivacyDialogDismissed(dialogInterface: DialogInterface) {
        dismissPrivacyDialog()
    }

    private fun onPrivacyNegativeClicked(dialogInterface: DialogInterface) {
        dismissPrivacyDialog()
        // The view model is notified and the dialog is closed before leaving for the communication
        // preferences screen.
        navigateTo(linkIntent("COMMUNICATION_PREFERENCES"))
    }

    private fun showPrivacyUpdateDialog() {
        if (privacyDialog?.isShowing == true) return
        // The dialog cannot be cancelled, so it closes only through its two buttons, and both go
        // through dismissPrivacyDialog, which informs the view model.
        privacyDialog = TalvovioAlertDialogBuilder(this)
            .setTitle(getString(R.string.privacy_update_dialog_title))
            .setMessage(getString(R.string.privacy_update_dialog_description))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.privacy_update_dialog_positive)) { dialog -> onPrivacyDialogDismissed(dialog) }
            .setNegativeButton(getString(R.string.privacy_update_dialog_negative)) { dialog -> onPrivacyNegativeClicked(dialog) }
            .create()
            .apply {
                show()
            }
    }

    private fun showRatingDialog() {
        if (ratingDialog?.isShowing == true) return
        // Unlike the privacy dialog, this one can be cancelled. Closing it that way reaches
        // onRatingDismissed through the dismiss callback, which reports it like the neutral
        // choice.
        ratingDialog = TalvovioAlertDialogBuilder(this)
            .setTitle(getString(R.string.propose_rating_dialog_title))
            .setMessage(getString(R.string.propose_rating_dialog_description))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.propose_rating_dialog_positive)) { dialogInterface -> onRatingPositiveClicked(dialogInterface) }
            .setNeutralButton(R.string.propose_rating_dialog_neutral) { dialogInterface -> onRatingNeutralClicked(dialogInterface) }
            .setNegativeButton(getString(R.string.propose_rating_dialog_negative)) { dialogInterface -> onRatingNegativeClicked(dialogInterface) }
            .setOnDismissCallback { dialogInterface -> onRatingDismissed(dialogInterface) }
            .create()
            .apply { show() }
    }

    private fun onRatingPositiveClicked(dialogInterface: DialogInterface) {
        dashboardViewModel.rateOnPlayStore(this)
        dialogInterface.dismiss()
    }

    private fun onRatingNeutralClicked(dialogInterface: DialogInterface) {
        dashboardViewModel.dismissRatingProposal()
        dialogInterface.dismiss()
    }

    private fun onRatingNegativeClicked(dialogInterface: DialogInterface) {
        dashboardViewModel.triggerRatingProposal()
        dialogInterface.dismiss()
    }

    private fun onRatingDismissed(dialogInterface: DialogInterface) {
        dashboardViewModel.dismissRatingProposal()
    }

    /**
     * Shown for WhatsNewEvent, not RatingEvent, which uses the app's own rating dialog.
     */
    private fun openAppReview() {
        AppReviewHelper.requestReview(this)
    }

    private fun refreshAllViewModels() {
        // Each suspending refresh runs on its own, so one that waits (the data card waits for the
        // selected contract) does not hold back the others.
        lifecycleScope.launch { dataConsumptionViewModel.refresh(true) }
        // lifecycleScope runs on Main.immediate, so the data refresh above starts at once and runs
        // until its first suspension. These two plain calls run only after that.
        smsConsumptionViewModel.refresh()
        telephonyConsumptionViewModel.refresh()
        lifecycleScope.launch { prepaidBalanceViewModel.refresh(true) }
        lifecycleScope.launch { messageBoardViewModel.refresh(true) }
    }

    private fun openOptions() {
        navigateTo(OptionsActivity::class.java)
    }


    /**
     * Each event maps to exactly one UI action. Being a when statement, it adds no exhaustiveness
     * check for new event types.
     */
    private fun handleViewState(state: DashboardViewModel.Event) {
        when (state) {
            is DashboardViewModel.Event.OfferNewContract -> {
                // The offer flag controls whether the overview menu is shown, and the already-seen
                // flag is passed on as hasUnreadMessages.
                updateOptionsMenuVisibility(
                    showOverviewMenu = state.offerNewContract,
                    hasUnreadMessages = state.isOfferAlreadySeenByCustomer
                )
            }

            is DashboardViewModel.Event.ShowMixerEvent -> openOptions()

            is DashboardViewModel.Event.ShowTopUpEvent -> navigateTo(TopUpActivity::class.java)

            is DashboardViewModel.Event.RatingEvent -> showRatingDialog()

            is DashboardViewModel.Event.SystemMessageEvent -> showPrivacyUpdateDialog()

            is DashboardViewModel.Event.WhatsNewEvent -> openAppReview()
        }
    }

    private fun updateOptionsMenuVisibility(
        showOverviewMenu: Boolean,
        hasUnreadMessages: Boolean
    ) {
        this.showOverviewMenu = showOverviewMenu
        this.hasUnreadMessages = hasUnreadMessages
        // Makes the framework rebuild the options menu, so menu code that reads these two
        // properties sees the new values.
        invalidateOptionsMenu()
    }
}
