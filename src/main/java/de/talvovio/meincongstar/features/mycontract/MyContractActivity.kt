/*
 * Shows one contract's details through a data-bound layout and turns the view model's next-view
 * actions into navigation. onCreate wires the binding and observes nextViewAction, and
 * handleNextViewAction then opens either a termination or prolongation URL through
 * webTokenGenerator or starts ProductChangeStarterActivity. For web links, success is reported to
 * activityTracking as a navigation action and an error as a technical failure, both tagged with
 * the theme passed in.
 */
package de.talvovio.meincongstar.features.mycontract

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changetariff.ProductChangeStarterActivity
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.util.WebTokenGenerator

import de.talvovio.meincongstar.databinding.MyContractBinding

import javax.inject.Inject

import de.talvovio.meincongstar.core.tracking.Tracking

class MyContractActivity : BaseActivity() {

    @Inject
    lateinit var webTokenGenerator: WebTokenGenerator

    @Inject
    lateinit var tracking: Tracking

    val viewModel: MyContractViewModel by viewModels()

    lateinit var dataBinding: MyContractBinding

    /**
     * The URL is read from the view model when the action arrives. Any action not listed falls
     * through to Unit and is ignored. The third argument becomes the theme in both tracking page
     * names.
     */
    private fun handleNextViewAction(nextViewAction: MyContractViewModel.NextViewAction) {
        when (nextViewAction) {
            MyContractViewModel.NextViewAction.TERMINATE_CONTRACT -> {
                val terminationUrl = viewModel.terminationUrl.value
                openWebCSCLink(terminationUrl, getString(R.string.my_contract_termination_headline), "Vertragskündigung")
            }
            MyContractViewModel.NextViewAction.PROLONG_CONTRACT -> {
                val prolongationUrl = viewModel.prolongationUrl.value
                openWebCSCLink(prolongationUrl, getString(R.string.my_contract_prolongation_headline), "Vertragsverlängerung")
            }
            MyContractViewModel.NextViewAction.START_PRODUCT_CHANGE -> {
                openProductChange()
            }
            else -> Unit
        }
    }

    /**
     * A null url skips the call entirely, so neither a success nor a failure event is tracked. On
     * success the contract is read again from the view model when the callback runs.
     */
    private fun openWebCSCLink(url: String?, headline: String, theme: String) {
        url?.let {
            webTokenGenerator.openWithWebToken(
                activity = this,
                url = it,
                headline = headline,
                doOnSuccess = {
                    trackWebLinkAction(
                        url = it,
                        theme = theme,
                        type = viewModel.contract.value?.type,
                        homespot = viewModel.contract.value?.product?.isHomespot
                    )
                },
                onError = {
                    trackNavigationFailure(it.message, theme = theme)
                }
            )
        }
    }

    private fun openProductChange() {
        startActivity(Intent(this, ProductChangeStarterActivity::class.java))
    }

    /**
     * message.toString() on a null message stores the text "null". The error code is always "-1".
     */
    private fun trackNavigationFailure(message: String?, theme: String) {
        activityTracking.trackEvent(
            eventGroup = "navigation",
            eventType = TrackingEventType.TechnicalFailure,
            pageName = "Produktverwaltung: $theme",
            additionalParams = mapOf(
                "fehlercode" to "-1",
                "fehlerbeschreibung" to message.toString()
            )
        )
    }

    /**
     * The scenario is picked in order: homespot true wins regardless of type, then PRE_PAID, and
     * anything else, including a null type, counts as Postpaid. For example, homespot = true with
     * PRE_PAID gives Homespot, while homespot = null with PRE_PAID gives Prepaid.
     */
    private fun trackWebLinkAction(url: String, theme: String, type: ContractType?, homespot: Boolean?) {
        activityTracking.trackEvent(
            eventGroup = "navigation",
            eventType = TrackingEventType.Action,
            pageName = "Produktverwaltung: $theme",
            additionalParams = mapOf(
                "szenario" to when {
                    homespot == true -> "Homespot"
                    type == ContractType.PRE_PAID -> "Prepaid"
                    else -> "Postpaid"
                },
                "typ" to "interner Webverweis",
                "ziel" to activityTracking.trackingUrl(url)
            )
        )
    }

    /**
     * This is public because the activity itself is handed to the binding, so layout expressions
     * can reach it. If the container is absent, the lookup yields null and nothing happens.
     */
    fun clearLayoutFocus() {
        val layout: LinearLayout? = findViewById(ViewIds.myContractContainer)
        layout?.clearFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result for request code 5 closes this screen
        if (requestCode == 5) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.my_contract)
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // views.
        dataBinding.lifecycleOwner = this
        dataBinding.viewModel = viewModel
        dataBinding.activity = this

        viewModel.nextViewAction.observe(this) { handleNextViewAction(it) }

        setUpToolbar(findViewById<Toolbar>(ViewIds.myContractToolbar))
    }

    /**
     * Every menu item closes the screen, not only the up arrow. Returning true marks the selection
     * as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    override fun onResume() {
        super.onResume()
        tracking.trackScreen("Verträge & Produkte", "Mein Vertrag")
    }
}
