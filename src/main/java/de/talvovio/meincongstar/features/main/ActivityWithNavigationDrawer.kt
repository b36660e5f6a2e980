/*
 * Abstract base for screens that share one drawer layout, toolbar and navigation menu, with
 * subclasses supplying the toolbar id, the checked menu item and a content layout. onCreate
 * inflates main_activity, places the subclass content into main_content, wires the drawer toggle
 * and binds the drawer header to navigationViewModel. LiveData observers on that view model show
 * or hide single menu items. A menu tap runs through onNavigationItemSelected into
 * handleNavigationItem, which tracks the tap and then either returns an Intent to navigate to or
 * performs the action itself. The view model is refreshed on every onResume and onNewIntent.
 */
package de.talvovio.meincongstar.features.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.Window
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.annotation.UiThread
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.navigation.NavigationView
import de.talvovio.meincongstar.databinding.NavigationDrawerHeaderBinding
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.changetariff.ProductChangeStarterActivity
import de.talvovio.meincongstar.ViewIds
import de.talvovio.meincongstar.features.topup.TopUpActivity
import de.talvovio.meincongstar.features.helpandservice.service.ServiceActivity
import de.talvovio.meincongstar.features.invoices.InvoicesActivity
import de.talvovio.meincongstar.features.options.OptionsActivity
import de.talvovio.meincongstar.features.mydata.MyDataActivity
import de.talvovio.meincongstar.features.settings.SettingsActivity
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import obfuscated.TrackingUtils

/**
 * An activity with the navigation drawer initialized and navigation overlay.
 */
abstract class ActivityWithNavigationDrawer : BaseActivity(),
    GoogleApiClient.OnConnectionFailedListener,
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Shared by the header binding, the visibility observers, the tracking params
     * (contractTypeLabel) and the web link methods (URLs).
     */
    val navigationViewModel: NavigationDrawerViewModel by viewModels()
    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var drawerLayout: DrawerLayout

    /**
     * Read only in onPrepareOptionsMenu, so a change shows up only when the options menu is
     * prepared again.
     */
    @Volatile
    var hasUnreadMessages = false

    /**
     * The overview menu needs this flag and the exact DashboardActivity class together.
     */
    @Volatile
    var showOverviewMenu = false

    /**
     * The view must be findable after onCreate's inflation, because setupToolbarAndDrawer
     * dereferences it with !!.
     */
    @IdRes
    protected abstract fun getToolbarId(): Int

    /**
     * Marked checked in the drawer once the drawer is set up in onCreate.
     */
    @IdRes
    protected abstract fun getCheckedItemId(): Int

    /**
     * Inflated into the main_content container of main_activity.
     */
    @LayoutRes
    protected abstract fun getContentLayoutId(): Int

    /** Whether the screen shows the drawer (the dashboard says no); nothing here reads it. */
    protected open fun shouldShowDrawer(): Boolean = true

    /**
     * Leaves the status bar color to drawerLayout, which gets its color in onResume.
     */
    private fun setStatusBarTransparent(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
    }

    /*
        Functionality Regarding the Toolbar / Drawer & its Views
        ============================================================================================
    */

    @UiThread
    private fun setupToolbarAndDrawer() {
        // Throws NullPointerException if the subclass returns an id that is not in the inflated
        // layout.
        val toolbar: Toolbar = findViewById(getToolbarId())!!
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(true)

        val drawerToggle: ActionBarDrawerToggle

        // Links the drawer to the toolbar's navigation icon; it only reacts once it is added as a
        // drawer listener below.
        drawerToggle = object : ActionBarDrawerToggle(
            this, /* host Activity */
            drawerLayout, /* DrawerLayout object */
            toolbar, /* nav drawer image to replace 'Up' caret */
            R.string.open_drawer, /* open drawer description for accessibility */
            R.string.close_drawer /* close drawer description for accessibility */
        ) {
            override fun onDrawerStateChanged(newState: Int) {
                /*
                    - STATE_DRAGGING: a drawer (either open or closed) is moving.
                    - STATE_IDLE: the drawer is at rest.
                    - STATE_SETTLING: the drawer is being opened or closed until it settles
                    in its final state.
                */
                when (newState) {
                    // Only the settling state is handled; dragging and idle do nothing.
                    DrawerLayout.STATE_SETTLING -> {
                        // The keyboard is hidden only while isDrawerOpen reports the navigation
                        // view as not open.
                        if (!drawerLayout.isDrawerOpen(findViewById<NavigationView>(ViewIds.navigation_drawer)!!)) {
                            hideKeyboard()
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        // Register listeners.
        drawerLayout.addDrawerListener(drawerToggle)

        // Update Drawer.
        drawerToggle.syncState()
    }

    /**
     * A missing menu item is ignored because of the safe call, so the observers never throw here.
     */
    private fun setMenuItemVisible(@IdRes id: Int, visible: Boolean) {
        val optionsItem = findViewById<NavigationView>(ViewIds.navigation_drawer)!!.menu.findItem(id)
        optionsItem?.isVisible = visible
    }

    /*
        Drawer Menu Actions
        ============================================================================================
    */

    @UiThread
    private fun openSettings() {
        // This drawer close is needed because openSettings goes through startActivity, not the
        // navigateTo override.
        drawerLayout.closeDrawers()

        val intent = Intent(this@ActivityWithNavigationDrawer, SettingsActivity::class.java)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

        startActivity(intent)
    }

    @UiThread
    private fun openProductChange() {
        // Does not close the drawer; handleNavigationItem closes it before calling this.
        val intent =
            Intent(this@ActivityWithNavigationDrawer, ProductChangeStarterActivity::class.java)

        startActivity(intent)
    }

    /*
        Tracking
        ============================================================================================
    */

    @UiThread
    private fun trackMenuAction(interactionDescription: String) {
        // A null contractTypeLabel value becomes the text "null" in the scenario parameter.
        tracker.trackEvent(
            name = "navigation",
            eventType = TrackingEventType.Action,
            description = "Menü-Interaktion: $interactionDescription",
            params = mapOf(
                "szenario" to navigationViewModel.contractTypeLabel.value.toString(),
                "typ" to "interner Appverweis",
                "ziel" to interactionDescription
            )
        )
    }

    /**
     * The URL goes through TrackingUtils.sanitizeUrl before it is used as the target.
     */
    private fun trackWebLink(webLink: String, interactionDescription: String) {
        tracker.trackEvent(
            name = "navigation",
            eventType = TrackingEventType.Action,
            description = interactionDescription,
            params = mapOf(
                "szenario" to navigationViewModel.contractTypeLabel.value.toString(),
                "typ" to "interner Webverweis",
                "ziel" to TrackingUtils.sanitizeUrl(webLink)
            )
        )
    }

    /**
     * A null message becomes the text "null".
     */
    private fun trackFailureEvent(message: String?, interactionDescription: String) {
        tracker.trackEvent(
            name = "navigation",
            eventType = TrackingEventType.TechnicalFailure,
            description = interactionDescription.toString(),
            params = mapOf(
                "fehlerbeschreibung" to message.toString()
            )
        )
    }

    /*
        Web Link Token generation Handling
        ============================================================================================
     */

    @UiThread
    protected open fun navigateToDevicePurchase(description: String) {
        // A null URL returns before the hint is dismissed, before navigation and before tracking.
        // The URL itself only feeds tracking, because navigation uses the link key.
        val url = navigationViewModel.devicePurchaseUrl ?: return
        navigationViewModel.dismissHint()

        // The app's start opens the link with a web token.
        navigateTo(linkIntent("DEVICE_PURCHASE"))
        trackWebLink(url, description)
    }

    /**
     * Same flow as navigateToDevicePurchase, using prolongationUrl and the PROLONG_CONTRACT key.
     */
    @UiThread
    protected open fun navigateToProlongContract(description: String) {
        val url = navigationViewModel.prolongationUrl ?: return
        navigationViewModel.dismissHint()

        // The app's start opens the link with a web token.
        navigateTo(linkIntent("PROLONG_CONTRACT"))
        trackWebLink(url, description)
    }

    /*
        Listener's Callback Methods
        ============================================================================================
    */

    @UiThread
    @Suppress("unused")
    fun handleNavigationItem(id: Int) {
        // Each branch yields an Intent to open, or null when the branch has already acted. Unknown
        // ids throw IllegalArgumentException.
        val activityClass = when (id) {
            R.id.drawer_item_bills -> {
                trackMenuAction("Rechnungen")
                Intent(this, InvoicesActivity::class.java)
            }
            R.id.drawer_item_consumption -> {
                trackMenuAction("Übersicht")
                Intent(this, DashboardActivity::class.java)
            }
            R.id.drawer_item_contracts -> {
                trackMenuAction("Vertragsauswahl")
                linkIntent("CONTRACTS")
            }
            R.id.drawer_item_service -> {
                trackMenuAction("Hilfe & Service")
                Intent(this, ServiceActivity::class.java)
            }
            // The drawer is closed here because this branch returns null and skips the close
            // further down.
            R.id.drawer_item_change_tariff -> {
                trackMenuAction("Tarifwechsel")
                drawerLayout.closeDrawers()
                openProductChange()
                null
            }
            R.id.drawer_item_options -> {
                trackMenuAction("Optionen")
                Intent(this, OptionsActivity::class.java)
            }
            R.id.drawer_item_settings -> {
                trackMenuAction("Einstellungen")
                openSettings()
                null
            }
            // These two branches call no trackMenuAction; the web link methods track them with the
            // given description.
            R.id.drawer_item_prolong_contract -> {
                drawerLayout.closeDrawers()
                navigateToProlongContract("Menü-Interaktion: Vertragsverlängerung")
                null
            }
            R.id.drawer_item_device_purchase -> {
                drawerLayout.closeDrawers()
                navigateToDevicePurchase("Menü-Interaktion: Endgeräte zubuchen")
                null
            }
            R.id.drawer_item_topup -> {
                trackMenuAction("Guthaben aufladen")
                Intent(this, TopUpActivity::class.java)
            }
            R.id.drawer_item_my_data -> {
                trackMenuAction("Meine Daten")
                Intent(this, MyDataActivity::class.java)
            }
            // Returns null, so no activity is started after logout.
            R.id.drawer_item_logout -> {
                trackMenuAction("Logout")
                logout()
                null
            }
            else -> throw IllegalArgumentException(
                "No handling for this navigation item: $id"
            )
        }

        // Start activity in case we have a matching class.
        if (activityClass != null) {
            // Closed explicitly because navigateTo here takes an Intent, which is a different
            // overload from the Class override below.
            drawerLayout.closeDrawers()
            navigateTo(activityClass)
        }
    }

    /**
     * Returning false tells NavigationView not to show the tapped item as selected, so the checked
     * item from getCheckedItemId stays marked.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        handleNavigationItem(item.itemId)
        return false
    }

    /**
     * Every Class-based navigation from this activity closes the drawer first, including the
     * fallback in onConnectionFailed.
     */
    override fun navigateTo(activityClass: Class<out BaseActivity>) {
        drawerLayout.closeDrawers()
        super.navigateTo(activityClass)
    }

    /*
        Lifecycle
        ============================================================================================
    */

    @UiThread
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTransparent(window)
        // The base layout must exist before main_content and the drawer views can be found;
        // drawerLayout must be assigned before setupToolbarAndDrawer uses it.
        setContentLayout(R.layout.main_activity)
        layoutInflater.inflate(getContentLayoutId(), findViewById<ViewGroup>(R.id.main_content))
        drawerLayout = findViewById(ViewIds.main_drawer_layout)!!

        val navigationView: NavigationView = findViewById(ViewIds.navigation_drawer)!!

        // Preset listener.
        navigationView.setNavigationItemSelectedListener(this)

        // Setup the toolbar and the drawer with their menu items.
        setupToolbarAndDrawer()

        // Runs after the toolbar and drawer are set up.
        navigationView.setCheckedItem(getCheckedItemId())

        // Get the header view (maintained as a binding).
        DataBindingUtil.bind<NavigationDrawerHeaderBinding>(navigationView.getHeaderView(0))!!.apply {
            setViewModel(navigationViewModel)
            setLifecycleOwner(this@ActivityWithNavigationDrawer)
        }

        // Observe and react on option state updates.
        navigationViewModel.optionGroupsEnabled.observe(this) {
            // Each observer toggles one item. For example, prePaid true shows top-up and postPaid
            // true shows bills.
            setMenuItemVisible(R.id.drawer_item_options, it)
        }

        // Observe and react on option state updates.
        navigationViewModel.prolongable.observe(this) {
            setMenuItemVisible(R.id.drawer_item_prolong_contract, it)
        }

        // Observe and react on option state updates.
        navigationViewModel.devicePurchasable.observe(this) {
            setMenuItemVisible(R.id.drawer_item_device_purchase, it)
        }

        // Observe and react on option state updates.
        navigationViewModel.prePaid.observe(this) {
            setMenuItemVisible(R.id.drawer_item_topup, it)
        }

        // Observe and react on option state updates.
        navigationViewModel.postPaid.observe(this) {
            setMenuItemVisible(R.id.drawer_item_bills, it)
        }
    }

    @MainThread
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces getIntent() so later reads see the new intent; the data is then refreshed.
        setIntent(intent)
        reloadNavigationData()
    }

    @UiThread
    @CallSuper
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Clearing first stops the overview items from being inflated twice across repeated
        // prepares.
        menu.clear()

        // Show menu only when on a view with menu requirements.
        if (this.javaClass == DashboardActivity::class.java && showOverviewMenu) {
            menuInflater.inflate(R.menu.overview, menu)

            if (!hasUnreadMessages) {
                menu.findItem(R.id.action_win_back).icon =
                    ContextCompat.getDrawable(this, R.drawable.ic_win_back_new_message)
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    @UiThread
    @CallSuper
    override fun onResume() {
        super.onResume()

        // Reapplied on each resume.
        drawerLayout.setStatusBarBackgroundColor(
            ContextCompat.getColor(applicationContext, R.color.primary)
        )

        reloadNavigationData()
    }

    /**
     * Runs from both onNewIntent and onResume, so a new intent followed by a resume refreshes
     * twice.
     */
    private fun reloadNavigationData() {
        navigationViewModel.refresh()
    }

    /**
     * Logs the failure and falls back to the dashboard through the drawer-closing navigateTo.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        timber.log.Timber.e(connectionResult.errorMessage, "Receiving Deep link failed!")
        navigateTo(DashboardActivity::class.java)
    }
}
