package de.talvovio.meincongstar.features.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import de.talvovio.meincongstar.injection.Injector
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import javax.inject.Inject

/**
 * Base of the app's classic activities: injects the subclass's fields from the app graph, sets up
 * the toolbar as action bar and offers navigation to other activities.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var viewAndEventTracking: ViewAndEventTracking

    /**
     * Fields marked @Inject are filled before the subclass's onCreate continues.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.fromContext(this)?.inject(this)
    }

    /**
     * Each resume tracks the activity as a screen view unless the subclass turns it off.
     */
    @CallSuper
    override fun onResume() {
        super.onResume()
        if (isTrackingEnabled()) viewAndEventTracking.trackScreen(this)
    }

    open fun isTrackingEnabled(): Boolean = true

    fun tracker(): ViewAndEventTracking = viewAndEventTracking

    fun setContentLayout(@LayoutRes layoutId: Int) {
        setContentView(layoutId)
    }

    /**
     * Uses the toolbar as action bar with an up button; a null toolbar leaves the action bar as is.
     */
    fun setupToolbar(toolbar: Toolbar?) {
        if (toolbar == null) return
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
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
    fun setupToolbar(toolbar: Toolbar?, title: CharSequence?) {
        setupToolbar(toolbar)
        supportActionBar?.title = title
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
}
