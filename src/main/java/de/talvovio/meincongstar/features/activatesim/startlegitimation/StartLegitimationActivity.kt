/*
 * Shows the POSTIDENT legitimation screen and turns the view model's one-off NextAction events
 * into navigation, toasts or a hand-off to the POSTIDENT app. onCreate binds the layout to both
 * the view model and this activity, subscribes to nextActionEvents and sets up the toolbar. The
 * toolbar's home button, the logout item and the back button do not navigate directly. They only
 * ask the view model for a navigation, and the observer in handleNextAction then carries it out.
 * On each resume, the type of the order info chooses the tracking label.
 */
package de.talvovio.meincongstar.features.activatesim.startlegitimation

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.activatesim.startPostidentApp
import de.talvovio.meincongstar.features.activatesim.mars.CreateCustomerResponse
import de.talvovio.meincongstar.features.contracts.ContractsActivity
import de.talvovio.meincongstar.features.contracts.mars.LegitimationStatus
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.shared.util.TalvovioToast
import de.talvovio.meincongstar.databinding.StartLegitimationBinding
import de.talvovio.meincongstar.shared.tracking.trackView
import javax.inject.Inject

class StartLegitimationActivity : BaseActivity() {

    private val viewModel: StartLegitimationViewModel by viewModels()

    @Inject
    lateinit var talvovioToast: TalvovioToast

    private lateinit var dataBinding: StartLegitimationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.start_legitimation)
        dataBinding.lifecycleOwner = this
        viewModel.nextActionEvents.observe(this, { this.handleNextActionEvent(it) })
        dataBinding.setViewModel(viewModel)
        dataBinding.setActivity(this)
        dataBinding.toolbar.setTitle(R.string.start_legitimation_title)
        setSupportActionBar(dataBinding.toolbar)
        // The close icon appears only for an authenticated user. Otherwise no navigation icon is
        // set here.
        if (viewModel.isAuthorized()) {
            setNavigationIcon(dataBinding.toolbar, R.drawable.ic_close_white)
        }
    }

    fun clearInputFocus() {
        dataBinding.contentLayout.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        // The label suffix tells apart an order that is a CreateCustomerResponse from every other
        // OrderAndLegitimationInfo.
        val postfix = if (viewModel.orderInfo is CreateCustomerResponse) "Neukunde" else "Bestandskunde"
        tracker.trackView("SIM Aktivierung", "Prepaid Legitimation $postfix: POSTIDENT")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> viewModel.requestMainView()
            R.id.logout -> viewModel.requestLogin()
        }
        // Returns true for every item, including ids not matched above, so no selection falls
        // through to the default menu handling.
        return true
    }

    private fun handleNextAction(nextAction: StartLegitimationViewModel.NextAction) {
        when (nextAction) {
            StartLegitimationViewModel.NextAction.SHOW_LEGITIMATION_CODE_COPIED -> talvovioToast.show(this, getString(R.string.case_id_copied), Toast.LENGTH_SHORT)
            StartLegitimationViewModel.NextAction.OPEN_POSTIDENT_APP -> {
                // Passes on the pending legitimation built from the order's identification URL and
                // code. Either of these may be null.
                startPostidentApp(
                        this,
                        tracker,
                        talvovioToast,
                        viewModel.pendingLegitimation
                )
            }
            StartLegitimationViewModel.NextAction.GO_TO_LOGIN_VIEW -> {
                navigateToLogin()
            }
            StartLegitimationViewModel.NextAction.GO_TO_MAIN_VIEW -> {
                navigateToMain()
            }
        }
    }

    private fun navigateToMain() {
        // Starts MainActivity with ContractsActivity on top of it, so pressing back from the
        // contracts screen leads to the main screen.
        TaskStackBuilder.create(this).apply {
            addNextIntent(Intent(baseContext, MainActivity::class.java))
            addNextIntent(Intent(baseContext, ContractsActivity::class.java))

        }.startActivities()
    }

    private fun handleNextActionEvent(nextAction: StartLegitimationViewModel.NextAction) {
        handleNextAction(nextAction)
    }

    override fun onBackPressed() {
        // super is not called. Back uses the same GO_TO_MAIN_VIEW event as the home button, so the
        // user leaves through navigateToMain.
        viewModel.requestMainView()
    }

    fun requiresLogin() = false
}
