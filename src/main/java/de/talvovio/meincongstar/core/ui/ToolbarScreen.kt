package de.talvovio.meincongstar.core.ui

import android.os.Bundle

/**
 * A screen of the BaseScreen generation with a toolbar; the custom views it shows bind to it
 * (BaseCustomView.bindScreen) and are injected from its scope.
 */
abstract class ToolbarScreen(arguments: Bundle) : BaseScreen(arguments) {
    val component get() = injector

    /** The lifecycle of the screen's views, which the views' bindings observe. */
    fun lifecycleOwner() = viewLifecycleOwner
}
