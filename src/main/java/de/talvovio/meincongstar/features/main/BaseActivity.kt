package de.talvovio.meincongstar.features.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import de.talvovio.injection.InjectedViewModelFactory
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.MainActivity
import de.talvovio.meincongstar.injection.ActivityModule
import de.talvovio.meincongstar.injection.Injector
import de.talvovio.meincongstar.shared.tracking.AbstractTrackedEvent
import de.talvovio.meincongstar.shared.tracking.TrackedViews
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.injection.Injector as AppInjector

/**
 * Base of the app's classic activities: injects the subclass's fields from the app graph, sets up
 * the toolbar as action bar and offers navigation to other activities.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The app's tracking, from the application injector. */
    val tracker: Tracking by lazy { AppInjector.get().get<Tracking>() }

    /** The app's tracking, under the name the screens use for their page views ([trackScreen]). */
    val trackingContext: Tracking get() = tracker

    /** Tracks a page view whose content groups are [contentGroups], e.g. ("meine Daten", "Kundendaten"). */
    fun Tracking.trackScreen(vararg contentGroups: String) = trackViewEvent(contentGroups.toList())

    /** The app's tracking, under the name MyContractActivity uses for its events. */
    val activityTracking: Tracking get() = tracker

    /** An event in the form MyContractActivity calls: [eventGroup] with [pageName] and [additionalParams]. */
    fun Tracking.trackEvent(eventGroup: String, eventType: TrackingEventType, pageName: String, additionalParams: Map<String, String>) =
        trackEvent(name = eventGroup, eventType = eventType, description = pageName, params = additionalParams)

    /** The app's start, opening the screen of the deep link [type]. */
    protected fun linkIntent(type: String): Intent = Intent(this, MainActivity::class.java)
        .setData(Uri.parse(getString(R.string.deep_link_scheme) + "://deeplink?action=openView&type=" + type))

    /** Shows [title] in the screen's own title view [titleView]. */
    fun showTitle(titleView: TextView, title: CharSequence) {
        titleView.text = title
    }

    /** Tracks a tap of the older event list ([TrackedEvents]) as an action under its event name. */
    fun trackEvent(event: AbstractTrackedEvent<Void>) = tracker.trackEvent(event.toString(), TrackingEventType.Action, event.toString())

    /** Callbacks of [startForResult], by request code, until the result comes. */
    private val resultCallbacks = mutableMapOf<Int, (ActivityResult) -> Unit>()

    /** This activity's graph: the app graph plus [ActivityModule] and [getModules]. */
    private var activityInjector: Injector? = null

    /**
     * Dagger modules added to this activity's graph (besides [ActivityModule]).
     */
    protected open fun getModules(): List<Any> = emptyList()

    /**
     * Fields marked @Inject are filled before the subclass's onCreate continues.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityInjector = Injector.fromContext(application)
            ?.plusModules(this, (listOf<Any>(ActivityModule(this)) + getModules()).toTypedArray())
        // Only an activity that names its modules is listed in a module's injects.
        // The others get their fields from the app's injector.
        if (getModules().isNotEmpty()) activityInjector?.inject(this) else AppInjector.get().inject(this)
    }

    /**
     * `by viewModels()` creates the activity's view models through the app injector, with the
     * intent's extras as their saved state.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = InjectedViewModelFactory(this, this, intent?.extras ?: Bundle())

    /**
     * Views inflated with this activity find its graph under the injector service name.
     */
    override fun getSystemService(name: String): Any? =
        if (Injector.isInjectorService(name) && activityInjector != null) activityInjector
        else super.getSystemService(name)

    fun inflateLayout(@LayoutRes layoutId: Int) {
        setContentView(layoutId)
    }

    /**
     * Hides the window's content from screenshots and the recents preview.
     */
    fun setSecureScreen() {
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Ends the session, then opens the app's start (which shows the login) in a fresh task.
     */
    fun logout() {
        AppInjector.get().get<AuthModel>().logout().subscribe {
            startActivity(
                Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }

    fun setContentLayout(@LayoutRes layoutId: Int) {
        setContentView(layoutId)
    }

    /**
     * Uses the toolbar as action bar with an up button; a null toolbar leaves the action bar as is.
     */
    fun setUpToolbar(toolbar: Toolbar?) = setupToolbar(toolbar)

    fun setupToolbar(toolbar: Toolbar?) {
        if (toolbar == null) return
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(shouldShowHomeButton())
    }

    /** Whether the screen has a toolbar; a screen without one (the older login) says false. */
    open fun getIsToolbarEnabled(): Boolean = true

    /** Whether the screen has the navigation drawer. */
    open fun getIsDrawerEnabled(): Boolean = true

    /** Whether the toolbar shows the up button. */
    open fun shouldShowHomeButton(): Boolean = true

    /** Whether the up button goes back like the back key. */
    open fun allowsBackNavigation(): Boolean = true

    /** Opens the app's start, which shows the login, in a fresh task. */
    open fun navigateToLogin() {
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * Same as [setupToolbar], with [homeIcon] as the up button's icon.
     */
    fun setupToolbar(toolbar: Toolbar?, @DrawableRes homeIcon: Int) {
        setupToolbar(toolbar)
        supportActionBar?.setHomeAsUpIndicator(homeIcon)
    }

    /**
     * Same as [setupToolbar], showing [title] in the toolbar.
     */
    fun setupToolbar(toolbar: Toolbar?, title: CharSequence?, @DrawableRes homeIcon: Int) {
        setupToolbar(toolbar, title)
        supportActionBar?.setHomeAsUpIndicator(homeIcon)
    }

    fun setupToolbar(toolbar: Toolbar?, title: CharSequence?) {
        setupToolbar(toolbar)
        supportActionBar?.title = title
    }

    /**
     * Shows the action bar's up button; pressing it goes back like the back key.
     */
    fun enableUpNavigation() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home && allowsBackNavigation()) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Gives [toolbar] the navigation icon [icon]; tapping it goes back like the back key.
     */
    fun setNavigationIcon(toolbar: Toolbar, @DrawableRes icon: Int) {
        toolbar.setNavigationIcon(icon)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Starts [intent] for a result under [requestCode]; [onResult] gets the result once it comes.
     */
    fun startForResult(requestCode: Int, intent: Intent, onResult: (ActivityResult) -> Unit) {
        resultCallbacks[requestCode] = onResult
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultCallbacks.remove(requestCode)?.invoke(ActivityResult(requestCode, resultCode, data))
    }

    open fun navigateTo(activityClass: Class<out BaseActivity>) {
        startActivity(Intent(this, activityClass))
    }

    fun navigateTo(intent: Intent) {
        startActivity(intent)
    }

    fun hideKeyboard() {
        val token = (currentFocus ?: window.decorView).windowToken
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(token, 0)
    }

    /** Tracks the page view of an older screen of [TrackedViews] under its common name. */
    fun trackView(view: TrackedViews) = tracker.trackViewEvent(listOf(view.commonName))
}
