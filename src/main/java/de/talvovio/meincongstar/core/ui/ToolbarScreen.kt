package de.talvovio.meincongstar.core.ui

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.tracking.Tracking

/**
 * A screen of the BaseScreen generation with a toolbar; the custom views it shows bind to it
 * (BaseCustomView.bindScreen) and are injected from its scope.
 */
abstract class ToolbarScreen(arguments: Bundle) : BaseScreen(arguments) {
    val component get() = injector

    /** The lifecycle of the screen's views, which the views' bindings observe. */
    fun lifecycleOwner() = viewLifecycleOwner

    /** The icon of the toolbar's navigation button, which goes back. */
    @get:DrawableRes
    open val navigationIcon: Int
        get() = R.drawable.ic_back_white

    fun tracking(): Tracking = tracking

    fun resolveString(@StringRes text: Int): String = getStringById(text)

    /** Reports the screen's page each time it shows. */
    open fun trackScreen() {}

    /** Each time the screen shows: its toolbar gets its title and navigation button, and the page is tracked. */
    override fun onShow() {
        getToolbar()?.apply {
            title = this@ToolbarScreen.getTitle()
            setNavigationIcon(this@ToolbarScreen.navigationIcon)
            setNavigationOnClickListener { navigateBack() }
        }
        trackScreen()
    }
}
