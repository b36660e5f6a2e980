/*
 * Finds the Activity or FragmentActivity behind a Context by recursing through
 * ContextWrapper.baseContext, and returns null once it reaches a context that is not a wrapper.
 * Also remembers a saveable ComposeTheme and attaches a dispose hook to it.
 */
package obfuscated

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.fragment.app.FragmentActivity

@AnnotationD
object ContextUtils {

    /**
     * Walks up the ContextWrapper chain to find the hosting Activity.
     */
    fun findActivity(context: Context): Activity? {
        // This check must come before the wrapper check, because an Activity is itself a
        // ContextWrapper and would otherwise be walked past.
        if (context is Activity) {
            return context
        }
        if (context is ContextWrapper) {
            return findActivity(context.baseContext)
        }
        return null
    }

    /**
     * Walks up the ContextWrapper chain to find the hosting FragmentActivity.
     */
    fun findFragmentActivity(context: Context): FragmentActivity? {
        if (context is FragmentActivity) {
            return context
        }
        // A plain Activity that is not a FragmentActivity is still a wrapper, so the walk
        // continues into its base context.
        if (context is ContextWrapper) {
            return findFragmentActivity(context.baseContext)
        }
        return null
    }

    @Composable
    fun rememberDisposableEffectState(initial: Int, onDispose: (ComposeTheme) -> DisposableEffectResult): ComposeTheme {
        val state = rememberSaveable(saver = ComposeTheme.Saver) { ComposeTheme(initial) }
        // The constant null key runs the effect once per entry into composition, so onDispose
        // lambdas passed on recomposition are never used.
        DisposableEffect(null) { onDispose(state) }
        return state
    }
}
