package de.talvovio.meincongstar.shared.util

import android.view.View
import de.talvovio.meincongstar.features.main.BaseActivity

/**
 * Finds what a view stands in (the members that the built files call).
 */
object ViewUtility {
    /** The BaseActivity whose window holds [view], through the context wrappers; null in another activity. */
    @JvmStatic
    fun findBaseActivity(view: View): BaseActivity? = view.context.findActivity() as? BaseActivity
}
