/*
 * Runs the product change selection screen: a view pager of products bound to
 * ProductChangeSelectionViewModelOld, with a page indicator that is attached only after the pager
 * is laid out. onCreate closes the screen when the view model has no product change data or that
 * data is more than one hour old. It then observes the view model's navigationEvents and turns
 * each event into a navigation, a web page opened with a token, an error dialog, a toast or a
 * footnote dialog. restoreProductSelection reads saved product and option ids and replays that
 * earlier choice.
 */
package de.talvovio.meincongstar.features.productchange.old.selection

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.dialogs.TalvovioAlertDialogBuilder
import de.talvovio.meincongstar.core.ui.dialogs.DialogHelper
import de.talvovio.meincongstar.core.util.WebTokenGenerator
import de.talvovio.meincongstar.core.util.observe
import java.time.Instant
import java.time.temporal.ChronoUnit
import de.talvovio.meincongstar.shared.util.TalvovioToast
import obfuscated.ContentFormatter
import obfuscated.GenericPagerAdapter
import javax.inject.Inject
import obfuscated.ProductChangeSelectionBinding

class ProductChangeSelectionScreenOld(arguments: Bundle) : BaseScreen(arguments) {

    /**
     * Keeps the last error dialog so that a new FetchDetailError dismisses it before showing
     * another, instead of stacking dialogs.
     */
    private var activeDialog: TalvovioAlertDialogBuilder.DialogWrapper? = null
    private lateinit var dataBinding: ProductChangeSelectionBinding
    private val viewModel by viewModels<ProductChangeSelectionViewModelOld>()

    @Inject
    lateinit var webTokenGenerator: WebTokenGenerator

    @Inject
    lateinit var talvovioToast: TalvovioToast

    companion object

    override fun onCreate(savedInstanceState: Bundle?): View {
        dataBinding = ProductChangeSelectionBinding.inflate(layoutInflater)
        dataBinding.setLifecycleOwner(viewLifecycleOwner)
        dataBinding.setViewModel(viewModel)

        // Shows a blocking loading overlay for as long as viewModel.isLoading reports loading,
        // scoped to the screen's coroutine scope.
        DialogHelper.observeLoading(
            mainActivity, viewModel.isLoading, screenLifecycle.coroutineScope, blocking = true
        )

        // When data is missing or stale, the screen closes and pager setup is skipped, but the
        // observers below are still registered.
        if (viewModel.productChangeData == null || isDataOutdated()) {
            closeScreen()
        } else {
            val indicator = dataBinding.productChangeCircleIndicator
            // Keeps the indicator detached until the pager has been measured; onPreDraw attaches
            // it again.
            indicator.setViewPager(null)
            viewModel.screenVisibleFlow.value = true

            val viewPager = dataBinding.productChangeViewPager
            viewPager.minScreenPercentage = 55
            // Applies pending bindings now, so values set through the layout are in place before
            // the pager's adapter is read and cast below.
            if (dataBinding.hasPendingBindings()) {
                dataBinding.executePendingBindings()
            }
            val adapter = viewPager.adapter as GenericPagerAdapter<*>
            // Scales pages to the maximum bucket width relative to screen width, capped at 1. For
            // example, 400px on a 1080px screen gives about 0.37, while 400px on a 360px screen
            // gives 1.11, which is capped to 1.0.
            val scaleToFitScreen = minOf(1.0f, resources.getDimension(R.dimen.max_tariff_change_bucket_width) / resources.displayMetrics.widthPixels)
            adapter.pageWidthFactor = scaleToFitScreen
            // Attaches the indicator once the pager has been laid out.
            viewPager.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removes itself so the indicator is attached only once; returning true lets
                    // this frame draw.
                    viewPager.viewTreeObserver.removeOnPreDrawListener(this)
                    indicator.setViewPager(viewPager)
                    return true
                }
            })
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ProductChangeSelectionViewModelOld.Event.NavigateToConfigurator -> navController.navigate("product_change_configurator", bundleOf("product change configurator data" to event.configuratorData))

                is ProductChangeSelectionViewModelOld.Event.NavigateToWebConfigurator -> {
                    // Disables the continue button while the token request runs; both callbacks
                    // re-enable it, so either outcome restores the button.
                    val button = mainActivity.findViewById<Button>(R.id.product_change_continue_button)
                    button.isEnabled = false

                    webTokenGenerator.requestTokenAndOpen(
                        screenLifecycle.coroutineScope, event.product.webConfiguratorUrl, null, { button.isEnabled = true }, { button.isEnabled = true })
                }

                is ProductChangeSelectionViewModelOld.Event.NavigateToWebCSCForConfiguration -> {
                    webTokenGenerator.requestTokenAndOpen(screenLifecycle.coroutineScope, event.url, null, {}, {})
                }

                is ProductChangeSelectionViewModelOld.Event.NavigateWebCSCToConfiguratorWithSmartphoneSelection -> event.product.smartphoneConfiguratorUrl?.let {
                    // Runs only when the product has a smartphone configurator URL; otherwise the
                    // event does nothing.
                    navController.popBackStack(null)
                    webTokenGenerator.openWithToken(mainActivity, it)
                }

                is ProductChangeSelectionViewModelOld.Event.FetchDetailError -> {
                    activeDialog?.run { if (isShowing) dismiss() }
                    TalvovioAlertDialogBuilder(mainActivity, viewLifecycleOwner).apply {
                        setTitle(R.string.error_dialog_header)
                        setMessage(getString(R.string.error_dialog_message))
                        // Not cancelable, so the user must choose cancel or retry; retry replays
                        // restoreProductSelection.
                        dialogBuilder.setCancelable(false)
                        setNegativeButton(getString(R.string.dialog_negative)) {}
                        setPositiveButton(R.string.dialog_retry) {
                            restoreProductSelection()
                        }
                    }.build().also {
                        it.show()
                        activeDialog = it
                    }
                }

                is ProductChangeSelectionViewModelOld.Event.Reset -> {
                    // A saved id that matches no product ends here: the user gets a toast, and the
                    // screen view is tracked again.
                    talvovioToast.show(mainActivity, getString(R.string.product_change_not_available), Toast.LENGTH_LONG)
                    trackScreenView()
                }

                is ProductChangeSelectionViewModelOld.Event.ShowFootnotes -> {

                    // An empty footnote list is skipped. The title comes from the first footnote,
                    // and the content is formatted from all of them.
                    event.footnotes.takeIf { it.isNotEmpty() }?.also {
                        val dialogTitle = it.first().title
                        val dialogContent = ContentFormatter.format(it, false)
                        val params = bundleOf(
                            "fullscreen dialog title" to dialogTitle,
                            "fullscreen dialog content" to dialogContent,
                            "fullscreen dialog tracked view event" to Tracking.ViewEvent(
                                listOf(
                                    event.productName ?: "", "fussnote", dialogTitle ?: "_"
                                ) + tracking.contentGroup
                            )
                        )
                        // Passes a link color only when the view model has a product color.
                        viewModel.productColor.value?.also { params.putInt("fullscreen dialog link color", it) }
                        navController.navigate("full_screen_dialog", params)
                    }
                }
            }
            // Sets the event back to Idle after handling it, so the handled event does not remain
            // the current value to be delivered again.
            viewModel.navigationEvents.value = ProductChangeSelectionViewModelOld.Event.Idle
        }

        mainActivity.chromeCustomTabHandler.results.observe(viewLifecycleOwner) resultCallback@{ result ->
            if (result == null) return@resultCallback
            // A result code of 0 closes the screen; any other non-null result is ignored.
            if (result.resultCode == 0) {
                closeScreen()
                return@resultCallback
            }
        }

        return dataBinding.root
    }

    private fun trackScreenView() {
        val trackingEvent = tracking
        val contentGroups = listOf("vertrag", "tarifwechsel", "auswahl")
        val extraParams: Map<String, Any> = mapOf(
            "product_status" to "list",
            "product_id" to viewModel.allProductIds,
            "product_business_case" to viewModel.discountFlags,
            "product_partnercard" to viewModel.trackingTags,
        )
        trackingEvent.trackViewEvent(contentGroups, extraParams)
    }

    override fun getTitle() = getString(R.string.product_change_title)

    override fun getToolbar(): Toolbar = dataBinding.productChangeToolbar

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        navigateBack()
        return false
    }

    override fun restoreProductSelection() {
        // Tracks the list view only when the screen was opened without a productId argument.
        if (arguments.getString("productId") == null) {
            trackScreenView()
        }

        // Returns after closeScreen, so the restore below does not run on outdated
        // data.
        if (isDataOutdated()) {
            closeScreen()
            return
        }
        viewModel.apply {
            // Returns from restoreProductSelection itself, not just the apply block, when no
            // product id was saved.
            val productId = savedStateHandle.get<String>("productId") ?: return
            val optionIds =
                savedStateHandle.get<List<String>>("optionIds")
            val productData = productChangeData ?: return

            // Clears the filters of both product types before the saved product is looked up.
            viewModel.clearFilterForType(ProductType.PRE_PAID)
            viewModel.clearFilterForType(ProductType.POST_PAID)

            val bucket = productData.buckets
            // Searches products and buckets together, so a saved id can match either.
            val allProducts = productData.products + bucket

            // Matches on base product id; this is used only when no product has the saved id as
            // its own id.
            val productIdOfProduct =
                allProducts.find { it.baseProductId == productId }?.baseProductId

            val product =
                allProducts.find { it.id == productId }

            when {
                // An exact id match wins. A configurable product fetches its details with its base
                // id and the saved options, while any other product opens its web configurator
                // URL.
                product != null -> {
                    if (product.isConfigurable) {
                        viewModel.fetchDetailAndStartConfigurator(product.id, product.baseProductId, optionIds ?: emptyList(), true)
                    } else {
                        navigationEvents.value = ProductChangeSelectionViewModelOld.Event.NavigateToWebCSCForConfiguration(product.webConfiguratorUrl)
                    }
                }
                productIdOfProduct != null -> {
                    // The base id is passed as the product id, with no separate base id.
                    viewModel.fetchDetailAndStartConfigurator(productIdOfProduct, null, optionIds ?: emptyList(), true)
                }
                else -> navigationEvents.value = ProductChangeSelectionViewModelOld.Event.Reset
            }
        }
    }

    private fun isDataOutdated(): Boolean {
        // A missing timestamp counts as 0, so missing data is always outdated. For example, data
        // from 10:00 checked at 11:30 gives a cutoff of 10:30, so it is outdated; data exactly one
        // hour old is not before the cutoff and counts as fresh.
        return Instant.ofEpochMilli(viewModel.productChangeData?.timestamp ?: 0L)
            .isBefore(viewModel.clock.instant().minus(1, ChronoUnit.HOURS))
    }
}
