/*
 * Shows the tariff-change configurator screen: it inflates a data-bound layout tied to the view
 * model and reacts to the view model's screen events with a toast and a tab switch. It also sends
 * a tracking state each time the selected tab emits while the view is resumed. Error dialogs from
 * the view model are listened to for the lifetime of the view. The tracking collection is started
 * in onResume and held in trackOnTabSelectedJob, which both onResume and onDestroyView cancel, so
 * at most one such collection is active. The toolbar and its title come from the binding and the
 * view model, so binding must be inflated in onCreateView before the toolbar is read.
 */
package de.talvovio.meincongstar.features.productchange.configurator

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.ui.ToolbarScreen
import de.talvovio.meincongstar.core.ui.dialogs.ErrorDialog
import de.talvovio.meincongstar.core.util.observe
import javax.inject.Inject
import kotlinx.coroutines.Job
import obfuscated.AppToast
import obfuscated.ProductChangeConfiguratorBinding
import obfuscated.ProductChangeTrackingHelper

class ProductChangeConfiguratorScreenOld(arguments: Bundle) : ToolbarScreen(
    arguments
) {
    /**
     * Job of the current selectedTab collection; it stays uninitialized until the first onResume,
     * hence the isInitialized checks before every cancel.
     */
    private lateinit var trackOnTabSelectedJob: Job
    private lateinit var binding: ProductChangeConfiguratorBinding
    private val viewModel: ProductChangeConfiguratorViewModelOld by viewModels()

    @Inject
    lateinit var talvovioToast: AppToast

    override val navigationIconRes: Int
        get() = R.drawable.ic_close_white
    /**
     * Read from the view model's current detail data on each access, so it gives the name as it is
     * at the moment the toolbar asks.
     */
    override val title: String
        get() = viewModel.productChangeDetailData.value.name
    override val toolbar: Toolbar
        get() = binding.productChangeConfiguratorToolbar

    override fun onCreateView(savedState: Bundle?): View {
        binding = ProductChangeConfiguratorBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Listen to error dialog for this page here
        ErrorDialog.listen(requireActivity(), viewModel.errorDialogEvents, viewLifecycleOwner)
        viewModel.screenEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ProductChangeConfiguratorViewModelOld.ScreenEvent.ShowMessage -> {
                    talvovioToast.show(requireActivity(), event.message)

                    // If we have a new tab to select, do that now
                    if (event.tabIndex != -1) {
                        // The event's index picks the other of two tabs: index 0 selects tab 1,
                        // and any other index except -1 selects tab 0. If getTabAt finds no tab at
                        // that index it returns null, and nothing is selected.
                        val tabIndex =
                            if (event.tabIndex == 0) {
                                1
                            } else {
                                0
                            }
                        binding.tabLayout.getTabAt(tabIndex)?.select()
                    }
                }

                ProductChangeConfiguratorViewModelOld.ScreenEvent.None -> {
                    // no reaction
                }
            }
            // Resets the event after handling, so a later delivery of the current value falls into
            // the no-op None branch instead of repeating the toast and tab switch.
            viewModel.screenEvent.value =
                ProductChangeConfiguratorViewModelOld.ScreenEvent.None
        }
        return binding.root
    }

    override fun onResume() {
        // Cancels the collection from an earlier resume first, so repeated resumes do not stack up
        // duplicate tracking calls for each tab emission.
        if (::trackOnTabSelectedJob.isInitialized) trackOnTabSelectedJob.cancel()
        trackOnTabSelectedJob =
            viewModel.selectedTab.observe(viewLifecycleOwner) {
                // Emissions that arrive while the view is not at least resumed are dropped, so no
                // tracking state is sent for a hidden screen.
                if (viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    val productChangeDetailDataOld =
                        viewModel.productChangeDetailData.value
                    val hasPartnerCard: Boolean =
                        viewModel.customerInfo.hasPartnerCard
                    val hasMonthlyDuration: Boolean =
                        viewModel.hasMonthlyDuration.value
                    val monthlyPrice = productChangeDetailDataOld.price.amount()
                    // Contract duration in months: 24 unless monthly or prepaid
                    val duration =
                        if (!hasMonthlyDuration && productChangeDetailDataOld.type != ProductType.PRE_PAID) {
                            24
                        } else {
                            1
                        }
                    // Example: a monthly price of 10.0 on a 24-month contract gives an offer price
                    // of 240.0, while a prepaid or monthly tariff gives 10.0.
                    val offerPrice = duration * monthlyPrice
                    val event = "tarifwechsel"
                    viewModel.trackingHelper.tracking.trackState(
                        listOf("vertrag", event, "konfigurator", productChangeDetailDataOld.name),
                        mapOf(
                            "product_status" to "view",
                            "product_id" to listOf(productChangeDetailDataOld.id),
                            "product_business_case" to listOf("bk_tw"),
                            "product_partnercard" to listOf(if (hasPartnerCard) "1" else "0"),
                            "product_category" to listOf(
                                ProductChangeTrackingHelper.productCategory(
                                    productChangeDetailDataOld.name,
                                    productChangeDetailDataOld.type
                                )
                            ),
                            "product_cluster" to listOf("mobilfunk"),
                            "product_name" to listOf(productChangeDetailDataOld.name),
                            "product_quantity" to listOf(1),
                            "product_duration" to listOf(duration),
                            "product_offer_price" to listOf(offerPrice),
                            "product_monthly_price" to listOf(monthlyPrice),
                            "product_onetime_price" to listOf(0.0)
                        )
                    )
                }
            }
    }

    override fun onDestroyView() {
        // Stops the tracking collection started in onResume, if one was, so no tracking calls are
        // made after the view is gone.
        if (::trackOnTabSelectedJob.isInitialized) trackOnTabSelectedJob.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item leads back, whatever its id; returning false reports the item as not
        // consumed.
        navigateBack()

        return false
    }

    companion object
}
