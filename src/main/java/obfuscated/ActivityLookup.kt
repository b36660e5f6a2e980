package obfuscated

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * The activity a context belongs to: the ContextWrapper chain is walked until an Activity is found;
 * null if it ends without one.
 */
fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}

/** The activity hosting a view, found from the view's context. */
fun findHostActivity(view: View): Activity? = findActivity(view.context)
