package de.talvovio.meincongstar.shared.util

import android.content.ContextWrapper
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import de.talvovio.meincongstar.core.ui.MainActivity

/**
 * Finds the activity a view stands in.
 */
object ActivityLookup {

    /** The MainActivity whose window holds [view], through the context wrappers; null in another activity. */
    fun findMainActivity(view: View): MainActivity? =
        generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? MainActivity }

    /** [dp] in pixels on the screen of [resources]. */
    fun dpToPx(dp: Float, resources: Resources): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    /** The activity whose window holds [view], through the context wrappers. */
    fun findActivity(view: View): ComponentActivity? =
        generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? ComponentActivity }

    /** The integer resource [id] of [view]'s resources. */
    fun getInteger(view: View, id: Int): Int = view.resources.getInteger(id)

    /** Fades [view] in over [duration] milliseconds (the caller makes it visible when it starts). */
    fun showAnimation(view: View, duration: Int): Animation = AlphaAnimation(0f, 1f).apply { this.duration = duration.toLong() }

    /** Fades [view] out over [duration] milliseconds (the caller hides it when it ends). */
    fun hideAnimation(view: View, duration: Int): Animation = AlphaAnimation(1f, 0f).apply { this.duration = duration.toLong() }

    /** The FragmentActivity whose window holds [view] (ComposeUtil's Context.findFragmentActivity), else null. */
    fun findFragmentActivity(view: View): FragmentActivity? = view.context.findFragmentActivity()
}
