package obfuscated

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import de.talvovio.meincongstar.core.ui.MainActivity
import java.lang.reflect.Type
import java.util.concurrent.locks.Lock
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Helpers for views hosted in a [MainActivity].
 */
@GeneratedMarker
@DataClassAnnotation
object NavigationUtils {

    /**
     * Finds the [MainActivity] from the provided view by traversing the context hierarchy.
     *
     * @param v The view whose context is used as the search entry point.
     * @return The resolved [MainActivity] or `null` if not found.
     */
    @JvmStatic
    fun findMainActivity(v: View): MainActivity? {
        var currentContext: Context? = v.context
        // Unwrapping stops at the first context that is not a ContextWrapper.
        while (currentContext is ContextWrapper) {
            // Checked before unwrapping, so the view's own context can match directly.
            if (currentContext is MainActivity) {
                return currentContext
            }
            currentContext = currentContext.baseContext
        }

        return null
    }

    /**
     * Injects [view] from the injector scope of the current back stack entry,
     * or from the root injector when that entry has no scope.
     */
    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun navigateToStart(view: View) {
        // Edit-mode previews and views outside a MainActivity are skipped without injection.
        if (view.isInEditMode || findMainActivity(view) == null) return

        val rootInjector = Injector.current()
        val lock: Lock = Injector.lock
        // The lookup runs under the injector lock, and the finally block always releases it.
        lock.lock()
        val navController: NavController
        try {
            val type: Type = typeOf<NavController>().javaType
            val key = TypeKeys.keyOf(type)
            // A registered provider is used first; otherwise the root injector resolves the type.
            val instance = rootInjector.providers[key]?.get() ?: rootInjector.resolve(type, key)
            navController = instance as NavController
        } finally {
            lock.unlock()
        }

        // With no scope on the top back stack entry, the root injector injects.
        val scopeId = FX0.M(navController.backStack())?.scopeId
        (if (scopeId != null) Injector.forScope(scopeId) else rootInjector).inject(view)
    }
}
