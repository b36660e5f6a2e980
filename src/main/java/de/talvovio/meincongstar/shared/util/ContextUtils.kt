package de.talvovio.meincongstar.shared.util

import android.view.View
import de.talvovio.meincongstar.injection.Injector

/**
 * Injects a custom view's members from the graph of its context (the activity's), falling back to
 * the application's graph; without either nothing is injected.
 */
object ContextUtils {

    @JvmStatic
    fun inject(view: View) {
        (Injector.fromContext(view.context) ?: Injector.fromContext(view.context.applicationContext))?.inject(view)
    }
}
