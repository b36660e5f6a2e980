package obfuscated

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/** The activity that hosts this view, found through its context's wrappers. */
fun View.findActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
