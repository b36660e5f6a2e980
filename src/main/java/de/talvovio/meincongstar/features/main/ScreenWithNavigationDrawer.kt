/*
 * Provides an abstract base screen that inflates a navigation drawer skeleton, places a subclass
 * layout into its content area and sends drawer item taps to in-app paths or web flows. createView
 * builds the views, binds the drawer header to NavigationDrawerViewModel and observes its LiveData
 * to show, hide and retitle menu items. It must run before toolbar, setupToolbar or any navigation
 * helper, because those read the lateinit binding and drawer fields it assigns.
 * onCreateOptionsMenu installs a drawer toggle that is cached per drawer layout, and
 * onNavigationItemSelected passes each tapped id to handleNavigationItem, which usually records a
 * tracking event and then navigates.
 */
package de.talvovio.meincongstar.features.main

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.navigation.NavigationView
import databinding.NavigationDrawerBinding
import databinding.NavigationHeaderBinding
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEvent
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.shared.ui.dialogs.TalvovioProgressDialog
import de.talvovio.meincongstar.shared.util.BuildFlavor
import de.talvovio.meincongstar.shared.util.DrawableLoader
import de.talvovio.meincongstar.shared.util.ExternalUrls
import de.talvovio.meincongstar.shared.util.WebTokenGenerator
import de.talvovio.meincongstar.shared.util.screenWidth
import javax.inject.Inject
import obfuscated.Logger

/**
 * A screen in the application with view and viewmodel
 * having access to the navigation drawer and the view model behind it.
 *
 * The content of the child screen is inflated into the [R.id.main_content] view.
 */
abstract class ScreenWithNavigationDrawer(arguments: Bundle) :
    BaseScreen(arguments),
    GoogleApiClient.OnConnectionFailedListener,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Null by default, so no toolbar is looked up and the toggle is built without one; subclasses
     * return a view id that must exist under binding.root.
     */
    open val toolbarId: Int?
        get() = null

    /**
     * Layout resource that createView inflates into the main_content container of the drawer
     * skeleton.
     */
    protected abstract val layoutId: Int
    /**
     * Drawer menu id marked as checked each time the view is created, so it should be an item of
     * the drawer menu.
     */
    protected abstract val checkedItemId: Int

    @Inject
    lateinit var webTokenGenerator: WebTokenGenerator

    @Inject
    lateinit var externalUrls: ExternalUrls

    @Inject
    lateinit var tracking: Tracking

    /**
     * Assigned only in createView; reading toolbar or calling setupToolbar before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NavigationDrawerBinding

    /**
     * The same view model feeds the header binding, the menu visibility observers, the item titles
     * and the "szenario" tracking field.
     */
    val viewModel by viewModels<NavigationDrawerViewModel>()

    /**
     * Public so the nested toggle can read the layout and the drawer view; both are reassigned on
     * every createView.
     */
    lateinit var drawerLayout: DrawerLayout
    lateinit var mainDrawer: NavigationView

    /**
     * Cached toggle, paired with the layout it was created for, so that rebuilding the options
     * menu does not create and hand over a second toggle.
     */
    private var drawerToggle: NavigationDrawerToggle? = null
    private var drawerToggleLayout: DrawerLayout? = null

    /**
     * The target comes from a string resource, not from the view model, and opens through
     * ExternalUrls rather than navController.
     */
    private fun openPrepaidActivation() {
        val prepaidActivationCSC = getStringById(R.string.prepaid_activation_url)
        externalUrls.openUrl(requireActivity(), prepaidActivationCSC)
    }

    override val toolbar: Toolbar?
        get() = toolbarId?.let { binding.root.findViewById<Toolbar>(it) }

    /**
     * Called upon view creation.
     * Takes care of observing the loading state and inflating the
     * remaining view structure of the content container onto the skeleton.
     */
    override fun createView(savedInstanceState: Bundle?): View {

        // Inflate the view containing the nav-drawer
        // skeleton container
        binding = NavigationDrawerBinding.inflate(layoutInflater)

        // Inflate the layout provided by the child
        // and add into the content container of the above container.
        val inflater = layoutInflater
        // With a non-null parent and no attach flag, LayoutInflater attaches the inflated child
        // views directly to main_content.
        inflater.inflate(layoutId,
            binding.root.findViewById<ViewGroup>(R.id.main_content)
        )

        // Some of the views are important to interact with
        // when setting up menu listeners.
        drawerLayout = binding.mainDrawerLayout
        mainDrawer = binding.mainDrawer

        // Retitled before the listener and checked item are set; the helper may return early and
        // leave the title unchanged.
        mainDrawer.setActivatePrepaidItemTitle(resources, requireActivity())
        mainDrawer.setNavigationItemSelectedListener(this)
        mainDrawer.setCheckedItem(checkedItemId)

        val header = mainDrawer.g(0)
        // The double-bang throws a NullPointerException if the header view carries no data
        // binding.
        val headerBinding = DataBindingUtil.a<NavigationHeaderBinding>(header)!!
        headerBinding.viewModel = viewModel
        headerBinding.lifecycleOwner = viewLifecycleOwner

        // The progress dialog follows viewModel.loading only while the view lifecycle is alive.
        TalvovioProgressDialog.showLoading(requireActivity(), viewModel.loading, viewLifecycleOwner)

        // Hide the option-list when the value is set to false
        viewModel.optionGroupsEnabled.observe(viewLifecycleOwner) { enabled ->
            mainDrawer.setItemVisible(R.id.drawer_item_options, enabled)
        }

        // Hide the prolong-contract item when the value is set to false
        viewModel.prolongable.observe(viewLifecycleOwner) { enabled ->
            mainDrawer.setItemVisible(R.id.drawer_item_prolong_contract, enabled)
        }

        // Hide the device purchase list item when device purchase is set to false
        viewModel.devicePurchasable.observe(viewLifecycleOwner) { enabled ->
            mainDrawer.setItemVisible(R.id.drawer_item_device_purchase, enabled)
        }

        // Hide prepaid options in the drawer when set to false
        viewModel.prePaid.observe(viewLifecycleOwner) { isPrepaid ->
            mainDrawer.setItemVisible(R.id.drawer_item_topup, isPrepaid)
        }

        // Hide postpaid options in the drawer when set to false
        viewModel.postPaid.observe(viewLifecycleOwner) { isPostpaid ->
            mainDrawer.setItemVisible(R.id.drawer_item_bills, isPostpaid)
        }

        // Unlike the two titles set below, this title is observed and changes on every emission of
        // recommendText.
        viewModel.recommendText.observe(viewLifecycleOwner) { text ->
            mainDrawer.setRecommendItemTitle(text)
        }

        // Set once per view creation from plain properties; later changes in the view model do not
        // reach these titles.
        mainDrawer.menu.findItem(R.id.drawer_item_device_purchase)?.let {
            it.title = viewModel.devicePurchaseText
        }

        mainDrawer.menu.findItem(R.id.drawer_item_prolong_contract)?.let {
            it.title = viewModel.prolongContractText
        }

        return binding.root
    }

    /**
     * Creates the options menu for this screen. Options for this screen have to be supplied with the
     * provided Menu.
     *
     * @param menu Menu
     *
     * @return Boolean value that indicates if options menu has been created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clears entries added earlier so repeated calls do not stack items in the menu.
        menu.clear()

        setupToolbar()

        // Returning true keeps the options menu shown.
        return true
    }

    private fun setupToolbar() {
        // Same lookup as the toolbar property; yields null when toolbarId is null.
        val toolbar = toolbarId?.let { binding.root.findViewById<Toolbar>(it) }
        val activity = requireActivity()
        val actionBar = activity.actionBar
        // The activity action bar may be null, in which case these display flags are skipped.
        actionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(false)
        }
        // A toggle is registered once per drawer layout and reused when the options menu is
        // created again.
        val toggle = drawerToggle?.takeIf { drawerToggleLayout === drawerLayout }
            ?: NavigationDrawerToggle(toolbar, this, activity, drawerLayout).also {
                drawerLayout.a(it)
                drawerToggle = it
                drawerToggleLayout = drawerLayout
            }
        // Runs on every call so the indicator matches the current open or closed state of the
        // drawer.
        toggle.syncState()
    }

    /**
     * Toggle bound to the activity, the drawer layout and the optional toolbar; it keeps a
     * reference to the screen to reach its drawer views and keyboard handling.
     */
    class NavigationDrawerToggle(
        toolbar: Toolbar?,
        private val drawer: ScreenWithNavigationDrawer,
        activity: MainActivity,
        drawerLayout: DrawerLayout
    ) : ActionBarDrawerToggle(
        activity,
        drawerLayout,
        toolbar,
        R.string.open_drawer,
        R.string.close_drawer
    ) {
        override fun onDrawerStateChanged(newState: Int) {
            // The keyboard is hidden only when the drawer begins settling and the check on
            // mainDrawer is false; other state changes are ignored.
            if (newState == DrawerLayout.STATE_SETTLING && !drawer.drawerLayout.D(drawer.mainDrawer)) {
                drawer.hideKeyboard()
            }
        }
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        // The status bar color is reapplied on each resume, and refresh lets the drawer data
        // update after a return to the screen.
        requireActivity().window.statusBarColor = ContextCompat.c(requireActivity(), R.color.primary)
        viewModel.refresh()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        handleNavigationItem(item.itemId)

        // Returning false tells NavigationView not to show the tapped item as selected; the
        // checked item stays the one set in createView.
        return false
    }

    private fun NavigationView.setRecommendItemTitle(text: CharSequence) {
        menu.findItem(R.id.drawer_item_recommend)?.let {
            it.title = text
        }
    }

    private fun NavigationView.setActivatePrepaidItemTitle(resources: Resources, activity: Activity) {
        // In the flavor where isNoBlueApi is true, the activation item keeps its plain title.
        if (BuildFlavor.isNoBlueApi()) return
        val item = menu.findItem(R.id.drawer_item_activate_prepaid_card) ?: return
        // The title gets an icon and a width of one third of the screen, for example 1080 / 3 =
        // 360 for a 1080-wide screen.
        item.title = DrawableLoader.createTitleWithIcon(
            context = activity,
            title = item.title,
            width = activity.screenWidth() / 3,
            drawable = ResourcesCompat.f(resources, R.drawable.ic_external_tintable, activity.theme),
            tintColorId = R.color.on_surface
        )
    }

    private fun NavigationView.setItemVisible(itemId: Int, enabled: Boolean) {
        // Ids not present in the menu are ignored rather than failing.
        menu.findItem(itemId)?.let { it.isVisible = enabled }
    }

    /**
     * General drawer item recognition and navigation.
     */
    fun handleNavigationItem(itemId: Int) {
        // Every id the drawer can deliver must have a branch here, because any unlisted id reaches
        // the else branch and throws.
        when (itemId) {
            R.id.drawer_item_activate_prepaid_card -> {
                // This branch opens an external URL instead of calling navigateTo, so it calls h
                // on the layout itself.
                drawerLayout.h()
                openPrepaidActivation()
            }
            R.id.drawer_item_bills -> {
                trackMenuInteraction("Rechnungen")
                navigateTo("/dashboard/bills")
            }
            R.id.drawer_item_consumption -> {
                trackMenuInteraction("\u00dcbersicht")
                navigateTo("/dashboard")
            }
            R.id.drawer_item_contracts -> {
                trackMenuInteraction("Vertragsauswahl")
                navigateTo("/dashboard/contracts")
            }
            R.id.drawer_item_device_purchase -> {
                drawerLayout.h()
                navigateToDevicePurchase("Men\u00fc-Interaktion: Endger\u00e4te zubuchen")
            }
            R.id.drawer_item_product_change -> {
                trackMenuInteraction("Tarifwechsel")
                navigateToProductChange()
            }
            R.id.drawer_item_logout -> {
                trackMenuInteraction("Logout")
                observeSessionExpired()
            }
            R.id.drawer_item_my_data -> {
                trackMenuInteraction("Meine Daten")
                navigateTo("/dashboard/my_data")
            }
            R.id.drawer_item_options -> {
                trackMenuInteraction("Optionen")
                navigateTo("/dashboard/options")
            }
            // The postbox is the only routed item here that sends no tracking event.
            R.id.drawer_item_postbox -> {
                navigateTo("/dashboard/postbox_list")
            }
            R.id.drawer_item_prolong_contract -> {
                drawerLayout.h()
                navigateToProlongContract("Men\u00fc-Interaktion: Vertrag verl\u00e4ngern")
            }
            R.id.drawer_item_recommend -> {
                drawerLayout.h()
                navigateTo("/dashboard/start_recommendation")
            }
            R.id.drawer_item_service -> {
                trackMenuInteraction("Hilfe & Service")
                navigateTo("/dashboard/service")
            }
            R.id.drawer_item_settings -> {
                trackMenuInteraction("Einstellungen")
                navigateTo("/dashboard/settings")
            }
            R.id.drawer_item_topup -> {
                trackMenuInteraction("Guthaben aufladen")
                navigateTo("/dashboard/topup")
            }
            else -> {
                throw IllegalArgumentException("No handling for this navigation item: $itemId")
            }
        }
    }

    /**
     * A fresh empty Bundle is the default for each call, so callers that pass nothing share no
     * state.
     */
    fun navigateTo(path: String, args: Bundle = Bundle()) {
        drawerLayout.h()
        // Routes are path strings resolved by navController, such as "/dashboard/bills".
        navController.navigate(path, arguments = args)
    }

    private fun navigateToProductChange() {
        navigateTo("/dashboard/start_product_change")
    }

    /**
     * Callback at failed google deep link.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // Logs the result code with a fixed message, then falls back to the dashboard route.
        Logger.q(connectionResult.F0(), "Receiving Deep link failed!")
        navController.navigate("/dashboard")
    }

    /**
     * Label is combined with a fixed prefix; a null contractTypeLabel value is written as the text
     * "null" through the string template.
     */
    private fun trackMenuInteraction(label: String) {
        viewAndEventTracking.sendEvent(
            screenName = "navigation",
            trackingEventType = TrackingEventType.Action,
            label = "Men\u00fc-Interaktion: $label",
            fieldValues = mapOf(
                "szenario" to "${viewModel.contractTypeLabel.value}",
                "typ" to "interner Appverweis",
                "ziel" to label
            )
        )
    }

    /**
     * Sent as a fallback when the web token flow does not handle tracking; the target field holds
     * the truncated URL.
     */
    private fun trackWebLink(url: String, description: String) {
        viewAndEventTracking.sendEvent(
            screenName = "navigation",
            trackingEventType = TrackingEventType.Action,
            label = description,
            fieldValues = mapOf(
                "szenario" to "${viewModel.contractTypeLabel.value}",
                "typ" to "interner Webverweis",
                "ziel" to viewAndEventTracking.truncateUrl(url)
            )
        )
    }

    /**
     * A null error message is written as the text "null" because of toString on the nullable
     * value.
     */
    private fun trackTechnicalFailure(errorMessage: String?, description: String) {
        viewAndEventTracking.sendEvent(
            screenName = "navigation",
            trackingEventType = TrackingEventType.TechnicalFailure,
            label = description,
            fieldValues = mapOf("fehlerbeschreibung" to errorMessage.toString())
        )
    }

    protected open fun navigateToDevicePurchase(description: String) {
        // Without a device purchase URL the tap does nothing more than the h call already made by
        // handleNavigationItem.
        val deviceUrl = viewModel.devicePurchaseUrl ?: return

        // The hint is dismissed before the web flow starts, whether or not the flow later
        // succeeds.
        viewModel.dismissHint()
        // The URL is passed as packedData, and the view model title serves as both the error title
        // and the tracking event name.
        webTokenGenerator.continueInWebCSC(
            activity = requireActivity(),
            lifecycleOwner = viewLifecycleOwner,
            packedData = deviceUrl,
            errorTitle = viewModel.getDevicePurchaseTitle(),
            trackingEvent = TrackingEvent(
                viewModel.getDevicePurchaseTitle(),
                listOf(deviceUrl)
            ),
            fallbackTracking = {
                trackWebLink(deviceUrl, description)
            },
            defaultErrorHandling = {
                trackTechnicalFailure(it.message, description)
            }
        )
    }

    protected open fun navigateToProlongContract(description: String) {
        // Same flow as device purchase, using the prolongation URL and title; a null URL ends the
        // call silently.
        val url = viewModel.prolongationUrl ?: return

        viewModel.dismissHint()
        webTokenGenerator.continueInWebCSC(
            activity = requireActivity(),
            lifecycleOwner = viewLifecycleOwner,
            packedData = url,
            errorTitle = viewModel.getProlongContractTitle(),
            trackingEvent = TrackingEvent(
                viewModel.getProlongContractTitle(),
                listOf(url)
            ),
            fallbackTracking = {
                trackWebLink(url, description)
            },
            defaultErrorHandling = { error ->
                trackTechnicalFailure(error.message, description)
            }
        )
    }
}
