/*
 * Lets the user pick a new tariff from the current contract's prepaid and postpaid offers, then
 * hands the choice to a native configurator screen or a web page opened with a web token. In
 * onCreate the view model's tariff data is observed; each non-null value is stored in
 * changeTariffData, the pager is rebuilt, and a product requested through intent extras is opened
 * directly. Tabs switch the pager between the prepaid list and the postpaid list. Both lists get a
 * trailing teaser page when both types exist. postPaidPosition and prePaidPosition carry pager
 * indexes across those switches, and tariff choices and screen views are sent to Tracking.
 */
package de.talvovio.meincongstar.features.changetariff

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.trackView
import de.talvovio.livedata.observeValue
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.BaseActivity
import de.talvovio.meincongstar.shared.domain.Footnote
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.customviews.CircleIndicator
import de.talvovio.meincongstar.shared.ui.dialogs.FullscreenDialog
import de.talvovio.meincongstar.shared.util.TabStyler
import de.talvovio.meincongstar.shared.util.TalvovioToast as AppToast
import de.talvovio.meincongstar.features.changetariff.ChangeTariffProductListAdapter as ChangeTariffPagerAdapter
import de.talvovio.meincongstar.features.changetariff.ChangeTariffSelectProductClickListener as ProductClickListener
import de.talvovio.meincongstar.features.changetariff.ChangeTariffTeaserBucketViewInflater
import de.talvovio.meincongstar.features.changetariff.ChangeTariffTeaserButtonClickListener
import de.talvovio.meincongstar.features.changetariff.TeaserBucketData
import de.talvovio.meincongstar.shared.util.FootnoteFormatter
import de.talvovio.meincongstar.shared.util.WebTokenGenerator
import databinding.ChangeTariffBinding
import java.util.ArrayList
import javax.inject.Inject

class ChangeTariffActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any data arrives; the layout binds to viewModel through it.
     */
    lateinit var dataBinding: ChangeTariffBinding
    private val viewModel: ChangeTariffViewModel by viewModels()

    private lateinit var viewPagerAdapter: ChangeTariffPagerAdapter

    @Inject
    lateinit var webTokenGenerator: WebTokenGenerator

    @Inject
    lateinit var talvovioToast: AppToast

    /**
     * Pager indexes saved when a page switch leaves the current list. Each show method writes one
     * of them and restores the pager from the other.
     */
    private var postPaidPosition: Int = 0
    private var prePaidPosition: Int = 0

    @Inject
    lateinit var tracking: Tracking

    /**
     * Set by the observer in onCreate before initViewPager runs, so every getter below that reads
     * it must not be used earlier.
     */
    private lateinit var changeTariffData: ChangeTariffData

    /**
     * Colour passed to the footnote dialog for links. It uses the prepaid colour only while the
     * pager shows just prepaid products, otherwise the postpaid colour, and passes the homespot
     * flag either way.
     */
    private val linkColor: Int
        get() {
            val contractType: ContractType = if (isPrePaidOnlyShowing) {
                ContractType.PRE_PAID
            } else ContractType.POST_PAID
            return ContextCompat.getColor(
                this,
                ChangeTariffResources.getContractColor(
                    contractType,
                    changeTariffData.currentContract.isHomespot
                )
            )
        }

    /**
     * trackTariffChange passes the web URL as deviceName, so only the "mit Handy bestellen" link
     * adds the device suffix. For example, a promotional product opened that way yields "Aufruf
     * Tarif (in Aktion) mit Endgerät".
     */
    private fun buildTrackingName(product: ChangeTariffData.Product, deviceName: String?): String {
        var name = "Aufruf Tarif"
        if (product.isPromotionalOffer) {
            name += " (in Aktion)"
        }
        if (deviceName != null) {
            name += " mit Endgerät"
        }
        return name
    }

    /**
     * Compares against the adapter's current items. With no prepaid products, containsAll on the
     * empty list is true, so this getter is then false.
     */
    val isPostPaidOnlyShowing: Boolean
        get() = viewPagerAdapter.items.containsAll(changeTariffData.postpaidProducts)
                && !viewPagerAdapter.items.containsAll(changeTariffData.prepaidProducts)

    /**
     * containsAll on an empty list is always true, hence the explicit isEmpty check for postpaid.
     */
    val isPrePaidOnlyShowing: Boolean
        get() = viewPagerAdapter.items.containsAll(changeTariffData.prepaidProducts)
                && (changeTariffData.postpaidProducts.isEmpty() || !viewPagerAdapter.items.containsAll(changeTariffData.postpaidProducts))

    private val hasBothProductTypes: Boolean
        get() = !changeTariffData.prepaidProducts.isEmpty() && !changeTariffData.postpaidProducts.isEmpty()

    private val hasPrePaidProducts: Boolean
        get() = !changeTariffData.prepaidProducts.isEmpty()

    /**
     * Runs once from the pre-draw listener in initViewPager. With both product types it builds the
     * two tabs, otherwise it hides the tab bar and shows a text naming the only available type.
     */
    fun updateTabs() {
        if (hasBothProductTypes) {
            initTabLayout()

            // showPrePaidTabFirst only depends on the current contract being prepaid, because
            // hasBothProductTypes already guarantees prepaid products exist.
            val isCurrentlyPrePaid =
                changeTariffData.currentContract.type == ContractType.PRE_PAID
            val showPrePaidTabFirst =
                if (isCurrentlyPrePaid) !changeTariffData.prepaidProducts.isEmpty() else false
            val tabLayout: TabLayout =
                requireViewById<TabLayout>(ViewIds.changeTariffSelectTargetProductType)
            val prePaidTab = tabLayout.newTab()
            val postPaidTab = tabLayout.newTab()
            prePaidTab.setText(R.string.change_tariff_select_prepaid)
            postPaidTab.setText(R.string.change_tariff_select_postpaid)
            // In both branches the postpaid tab ends at index 0 and the prepaid tab at index 1,
            // which onTabSelected relies on. The branches differ only in which tab is selected and
            // which page is shown first.
            if (showPrePaidTabFirst) {
                tabLayout.addTab(prePaidTab)
                tabLayout.addTab(postPaidTab, 0)
                prePaidTab.select()
                showPrePaidPage()
            } else {
                tabLayout.addTab(postPaidTab)
                tabLayout.addTab(prePaidTab)
                postPaidTab.select()
                showPostPaidPage()
            }
        } else {
            requireViewById<View>(ViewIds.changeTariffSelectTargetProductType).visibility =
                View.GONE

            val text = if (hasPrePaidProducts) {
                R.string.change_tariff_prepaid_only
            } else {
                R.string.change_tariff_postpaid_only
            }

            requireViewById<TextView>(ViewIds.changeTariffNoProductsText).apply {
                setText(text)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Tints the indicator with the view model's contract colour, falling back to 0 when it has
     * none. The listener restyles tab text and maps tab index 0 to postpaid and 1 to prepaid.
     */
    private fun initTabLayout() {
        requireViewById<TabLayout>(ViewIds.changeTariffSelectTargetProductType).apply {
            setSelectedTabIndicatorColor(viewModel.currentContractColor.value ?: 0)

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    TabStyler.applyStyle(
                        this@ChangeTariffActivity.requireViewById<View>(ViewIds.changeTariffSelectTargetProductType) as TabLayout,
                        tab,
                        R.style.Talvovio_ChangeTariff_Tab_Selected_Text
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    TabStyler.applyStyle(
                        this@ChangeTariffActivity.requireViewById<View>(ViewIds.changeTariffSelectTargetProductType) as TabLayout,
                        tab,
                        R.style.Talvovio_ChangeTariff_Tab_Text
                    )
                }

                // Any index other than 0 or 1 throws, so adding a third tab requires extending
                // this mapping.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    when (tab.position) {
                        0 -> showPostPaidPage()
                        1 -> showPrePaidPage()
                        else -> throw IllegalStateException("Unknown tab selected!")
                    }

                    TabStyler.applyStyle(
                        this@ChangeTariffActivity.requireViewById<View>(ViewIds.changeTariffSelectTargetProductType) as TabLayout,
                        tab,
                        R.style.Talvovio_ChangeTariff_Tab_Selected_Text
                    )
                }
            })
        }
    }

    /**
     * Builds the adapter over all prepaid then all postpaid products. It registers one inflater
     * for product pages and one for the teaser page. The teaser button switches to the other
     * product type through restoreSelectedTab.
     */
    private fun initViewPager() {
        val products = mutableListOf<Any>().apply {
            addAll(changeTariffData.prepaidProducts)
            addAll(changeTariffData.postpaidProducts)
        }

        viewPagerAdapter = ChangeTariffPagerAdapter(this, products).apply {
            addViewInflater(
                ChangeTariffProductBucketViewInflater(
                    ProductClickListener { selectProduct(it) },
                    FootnoteClickListener { showFootnotes(it) },
                    MobileLinkListener { url, product ->
                        trackTariffChange(product, url)
                        // The mobile link is opened with an empty title and no-op callbacks;
                        // tracking of the tariff change happens just before.
                        webTokenGenerator.openWithWebToken(this@ChangeTariffActivity, url, "", { }, { })
                        tracking.trackEvent(
                            "navigation",
                            TrackingEventType.Action,
                            "Linkverweis: Mit Handy bestellen",
                            mapOf(
                                "typ" to "externer Webabsprung",
                                "ziel" to tracking.createTrackingTarget(url)
                            )
                        )
                    }
                )
            )
            addViewInflater(
                ChangeTariffTeaserBucketViewInflater(ChangeTariffTeaserButtonClickListener {
                    restoreSelectedTab()
                })
            )
        }

        // Appended to the same list that was handed to the adapter above.
        if (hasBothProductTypes) {
            // With both types present, a TeaserBucketData is appended as the last page.
            products.add(TeaserBucketData(ContractType.PRE_PAID))
        }

        requireViewById<WrapContentViewPager>(ViewIds.changeTariffViewPager).apply {
            // Minimum pager height as a percentage of the screen; the indicator is then bound to
            // the same pager.
            setMinScreenPercentage(55)
            adapter = viewPagerAdapter
        }
        requireViewById<CircleIndicator>(ViewIds.changeTariffCircleIndicator)
            .setViewPager(requireViewById(ViewIds.changeTariffViewPager))

        // Defers updateTabs until the pager is about to draw for the first time, then removes
        // itself so the tabs are built only once. Returning true lets that draw proceed.
        requireViewById<WrapContentViewPager>(ViewIds.changeTariffViewPager).viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    runOnUiThread {
                        updateTabs()
                    }
                    requireViewById<WrapContentViewPager>(ViewIds.changeTariffViewPager).viewTreeObserver.removeOnPreDrawListener(
                        this
                    )
                    return true
                }
            })
    }

    /**
     * Handles a product requested through the intent. A product from the prepaid or postpaid lists
     * wins. Otherwise the partner product is found in two steps: the entry keyed by productId
     * gives an id, and that id is looked up in partnerProducts again. If neither is found, a toast
     * is shown.
     */
    private fun jumpToProduct(productId: String, optionIds: List<String>) {
        // Remove the extras so that the requested product is only handled once.
        intent.removeExtra("productId")
        intent.removeExtra("optionIds")
        // After this, onResume no longer sees a productId and tracks the screen view on later
        // resumes.
        setIntent(intent)

        val product = changeTariffData.prepaidProducts
            .plus(changeTariffData.postpaidProducts)
            .firstOrNull { it.id == productId }
        val partnerProduct = changeTariffData.partnerProducts[productId]?.id?.let {
            changeTariffData.partnerProducts[it]
        }

        if (product != null) {
            // Products that need web configuration open their deeplink instead; without a deeplink
            // nothing happens.
            if (product.isNavigationToWebForConfiguringOptionsRequired) {
                product.deeplink?.let {
                    webTokenGenerator.openWithWebToken(
                        this,
                        it,
                        getString(R.string.change_tariff_title),
                        { },
                        { }
                    )
                }
            } else {
                openConfigurator(product, optionIds)
            }
        } else if (partnerProduct != null) {
            openConfigurator(partnerProduct, optionIds)
        } else {
            talvovioToast.show(
                this,
                getString(R.string.change_tariff_not_available),
                Toast.LENGTH_LONG
            )
            // onResume skipped the screen view while the productId extra was present, so it is
            // tracked here when the jump fails.
            trackScreenView()
        }
    }

    /**
     * Called from a product page's select button. It tracks the choice, then routes to the web or
     * the native configurator.
     */
    private fun selectProduct(product: ChangeTariffData.Product) {
        mapOf(
            "product_change_scenario" to (changeTariffData.currentContract.type.toShortString() + "2" + product.type.toShortString())
        )

        trackTariffChange(product)

        if (product.isNavigationToWebForConfiguringOptionsRequired) {
            startWebProductConfigurator(product)
        } else {
            openConfigurator(product)
        }
    }

    /**
     * Keeps only requested option ids the product actually offers. For example, options with ids
     * "a" and "b" and a request of ["b", "c"] give {"b"}. For a flex product it is the flex side,
     * its partner is the base, and the ids become precheck options. Otherwise the roles swap and
     * the ids become selected options. The partner lookup may yield null.
     */
    private fun openConfigurator(product: ChangeTariffData.Product, selectedOptionIds: List<String> = emptyList()) {
        val wrappedProduct = changeTariffData.partnerProducts[product.id]

        val availablePrecheckOptionIds = product.options.mapNotNull { it.id }.toSet()
        val selectedPrecheckOptionIds = selectedOptionIds.filter { it in availablePrecheckOptionIds }.toSet()

        val data = if (product.isFlex)
            ChangeTariffConfiguratorData(
                baseProduct = wrappedProduct,
                flexProduct = product,
                currentContract = changeTariffData.currentContract,
                selectedProduct = product,
                selectedOptions = setOf(),
                selectedPrecheckOptions = selectedPrecheckOptionIds
            )
        else {
            ChangeTariffConfiguratorData(
                baseProduct = product,
                flexProduct = wrappedProduct,
                currentContract = changeTariffData.currentContract,
                selectedProduct = product,
                selectedOptions = selectedPrecheckOptionIds,
                selectedPrecheckOptions = setOf()
            )
        }
        val intent = Intent(this, ChangeTariffConfiguratorActivity::class.java)
        intent.putExtra("change tariff configurator data", data)
        startActivity(intent)
        // The configurator slides up while this screen stays in place.
        overridePendingTransition(R.anim.slide_up, R.anim.do_nothing)
    }

    /**
     * Disables the first view found with this button id until either web-token callback fires,
     * which blocks repeated taps during the token request.
     */
    private fun startWebProductConfigurator(product: ChangeTariffData.Product) {
        val deeplink = product.deeplink ?: return
        val button = requireViewById<Button>(R.id.change_tariff_product_select)
        button.isEnabled = false
        webTokenGenerator.openWithWebToken(this,
            deeplink,
            getString(R.string.change_tariff_title),
            { button.isEnabled = true },
            { button.isEnabled = true })
    }

    /**
     * Returns early when only postpaid products are already showing. It saves the current index in
     * postPaidPosition, selects tab 0 and tints its indicator with the postpaid colour. The pager
     * items are then replaced with the postpaid list plus a teaser when both types exist.
     */
    fun showPostPaidPage() {
        if (isPostPaidOnlyShowing) return

        val viewPager: WrapContentViewPager = requireViewById(ViewIds.changeTariffViewPager)
        postPaidPosition = viewPager.currentItem

        val tabLayout: TabLayout = requireViewById(ViewIds.changeTariffSelectTargetProductType)
        if (tabLayout.selectedTabPosition != 0) {
            tabLayout.getTabAt(0)!!.select()
        }

        val postpaidRes = ChangeTariffResources.getContractColor(
            ContractType.POST_PAID, changeTariffData.currentContract.isHomespot
        )
        tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(this, postpaidRes)
        )

        val indicator: CircleIndicator = requireViewById(ViewIds.changeTariffCircleIndicator)
        // The circle indicator stops listening while the items are swapped and the page is reset,
        // and resumes listening afterwards.
        indicator.isListeningForChanges = false

        viewPager.currentItem = 0

        val items: MutableList<Any> = ArrayList(changeTariffData.postpaidProducts)
        if (hasBothProductTypes) {
            items.add(TeaserBucketData(ContractType.POST_PAID))
        }

        viewPagerAdapter.updateItems(items)
        // Jumps without animation to the index held in prePaidPosition.
        viewPager.setCurrentItem(prePaidPosition, false)

        indicator.isListeningForChanges = true
    }

    /**
     * Mirror of showPostPaidPage for prepaid: it saves into prePaidPosition and selects tab 1. The
     * indicator uses the prepaid colour with the homespot flag always false, and the pager jumps
     * to the index held in postPaidPosition.
     */
    fun showPrePaidPage() {
        if (isPrePaidOnlyShowing) return

        val viewPager: WrapContentViewPager = requireViewById(ViewIds.changeTariffViewPager)
        prePaidPosition = viewPager.currentItem

        val tabLayout: TabLayout = requireViewById(ViewIds.changeTariffSelectTargetProductType)
        if (tabLayout.selectedTabPosition != 1) {
            tabLayout.getTabAt(1)!!.select()
        }

        tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                this, ChangeTariffResources.getContractColor(
                    ContractType.PRE_PAID, false
                )
            )
        )

        val indicator: CircleIndicator = requireViewById(ViewIds.changeTariffCircleIndicator)
        indicator.isListeningForChanges = false

        viewPager.currentItem = 0

        val items: MutableList<Any> = ArrayList(changeTariffData.prepaidProducts)
        if (hasBothProductTypes) {
            items.add(TeaserBucketData(ContractType.PRE_PAID))
        }
        viewPagerAdapter.updateItems(items)
        viewPager.setCurrentItem(postPaidPosition, false)

        indicator.isListeningForChanges = true
    }

    /**
     * The dialog title comes from the first footnote, so an empty list makes next() throw
     * NoSuchElementException. The content is the formatted list of all footnotes.
     */
    fun showFootnotes(footnotes: List<Footnote>) {
        val intent = Intent(this, FullscreenDialog::class.java)
        intent.putExtra("fullscreen dialog title", footnotes.iterator().next().title)
        intent.putExtra(
            "fullscreen dialog content", FootnoteFormatter.format(
                footnotes
            )
        )
        intent.putExtra("fullscreen dialog link color", linkColor)
        startActivity(intent)
    }

    /**
     * Teaser action: switches to the other product type and zeroes the position that the show
     * method restores. Either way the new list opens at its first page.
     */
    private fun restoreSelectedTab() {
        if (isPrePaidOnlyShowing) {
            prePaidPosition = 0
            showPostPaidPage()
        } else {
            postPaidPosition = 0
            showPrePaidPage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 5 closes this screen whatever the result code is.
        if (requestCode == 5) {
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = ChangeTariffBinding.setContentView(this, R.layout.change_tariff)
        dataBinding.lifecycleOwner = this
        dataBinding.viewModel = viewModel

        val productId = intent.getStringExtra("productId")
        val optionIds = intent.getStringArrayListExtra("optionIds") ?: listOf()

        // A null value closes the screen. Each non-null value rebuilds the pager and, when an id
        // was passed at creation, jumps to that product.
        viewModel.changeTariffData.observeValue(this) {
            if (it == null) {
                finish()
            } else {
                changeTariffData = it

                initViewPager()

                productId?.let { jumpToProduct(it, optionIds) }
            }
        }

        setupToolbar(requireViewById<Toolbar>(ViewIds.toolbar))
    }

    /**
     * Every menu item, including the toolbar's up button, acts as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends the new product's name, id and charged price, or 0.0 without a price, in euros. The
     * old values come from the view model's current contract; when it is absent they are sent as
     * the text "null".
     */
    private fun trackTariffChange(product: ChangeTariffData.Product, url: String? = null) {
        val trackingName = buildTrackingName(product, url)
        val currentTarif: ChangeTariffData.CurrentContract? = viewModel.currentContract.value
        val newTarif: ChangeTariffData.CurrentContract? = viewModel.currentContract.value

        tracking.trackEvent(
            name = "tarifwechsel",
            eventType = TrackingEventType.Action,
            description = trackingName,
            params = mapOf(
                "tarifname" to product.name.toString(), "tarifname_alt" to currentTarif?.productName
                    .toString(), "id" to product.id.toString(), "id_alt" to newTarif?.productId
                    .toString(), "tarifvalue" to (product.price?.chargedPrice
                    ?: 0.0), "currency" to "EUR"
            )
        )

    }

    private fun trackScreenView() {
        tracking.trackView("Tarifwechsel", "Tarifwechsel: Tarifauswahl")
    }

    /**
     * Skips the screen view while a requested product is pending, because jumpToProduct handles
     * tracking for that case.
     */
    override fun onResume() {
        super.onResume()
        if (intent.getStringExtra("productId") == null) {
            trackScreenView()
        }
    }
}
