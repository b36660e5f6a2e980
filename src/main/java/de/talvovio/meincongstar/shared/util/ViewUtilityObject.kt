package de.talvovio.meincongstar.shared.util

import android.content.ContentResolver
import android.provider.Settings
import android.view.View
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.main.BaseActivity

/**
 * Finds what a view stands in (the members that the built files call).
 */
object ViewUtility {
    /** The BaseActivity whose window holds [view], through the context wrappers; null in another activity. */
    @JvmStatic
    fun findBaseActivity(view: View): BaseActivity? = view.context.findActivity() as? BaseActivity

    /** The system's animator duration scale (developer options), 1 when it is not set; 0 turns animations off. */
    @JvmStatic
    fun getAnimationDurationScale(resolver: ContentResolver): Float =
        Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)

    /** Injects [view]'s fields from the app's injector. */
    @JvmStatic
    fun injectView(view: View) = Injector.get().inject(view)
}
