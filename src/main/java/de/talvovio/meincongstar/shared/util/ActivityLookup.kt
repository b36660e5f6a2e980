package de.talvovio.meincongstar.shared.util

import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity
import de.talvovio.meincongstar.core.ui.MainActivity

/**
 * Finds the activity a view stands in.
 */
object ActivityLookup {

    /** The MainActivity whose window holds [view], through the context wrappers; null in another activity. */
    fun findMainActivity(view: View): MainActivity? =
        generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? MainActivity }

    /** The activity whose window holds [view], through the context wrappers. */
    fun findActivity(view: View): ComponentActivity? =
        generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? ComponentActivity }
}
