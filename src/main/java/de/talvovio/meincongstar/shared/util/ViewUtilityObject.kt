package de.talvovio.meincongstar.shared.util

import android.content.ContentResolver
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.features.main.BaseActivity
import obfuscated.CollapseAnimation
import obfuscated.ExpandAnimation

/**
 * Finds what a view stands in, and animates views (the members that the built files call).
 */
object ViewUtility {
    /** The BaseActivity whose window holds [view], through the context wrappers; null in another activity. */
    @JvmStatic
    fun findBaseActivity(view: View): BaseActivity? = view.context.findActivity() as? BaseActivity

    /** Grows [view] from 0 to its full height at its parent's width, in [duration] ms. */
    @JvmStatic
    fun createExpandAnimation(view: View, duration: Int): Animation {
        val parentWidth = (view.parent as? View)?.width ?: 0
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return ExpandAnimation(view.measuredHeight, view).apply { this.duration = duration.toLong() }
    }

    /** Shrinks [view] from its measured height to 0, in [duration] ms. */
    @JvmStatic
    fun createCollapseAnimation(view: View, duration: Int): Animation =
        CollapseAnimation(view.measuredHeight, view).apply { this.duration = duration.toLong() }

    /** The system's animator duration scale (developer options), 1 when it is not set; 0 turns animations off. */
    @JvmStatic
    fun getAnimationDurationScale(resolver: ContentResolver): Float =
        Settings.Global.getFloat(resolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)

    /** Injects [view]'s fields from the app's injector. */
    @JvmStatic
    fun injectView(view: View) = Injector.get().inject(view)
}
