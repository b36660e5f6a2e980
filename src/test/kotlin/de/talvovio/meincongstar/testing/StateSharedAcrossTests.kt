package de.talvovio.meincongstar.testing

import android.view.Choreographer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.AndroidUiDispatcher
import de.talvovio.meincongstar.core.ui.ComposeMainThemeVariableProvider
import obfuscated.Debouncer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * What a JVM keeps from one test to the next, set right before each test (Robolectric finds this plug-in
 * through META-INF/services):
 * - Compose's main dispatcher is one per JVM, but Robolectric empties the main looper's queue between
 *   tests. A dispatch or frame it had posted as a test ended is lost, while it still counts it as posted
 *   and so never posts again: no later test of that JVM recomposes (its first frame stays on screen).
 *   It is handed the lost frame, which runs what it holds and clears those marks.
 * - The app's default tap debouncers (one per JVM) keep the time of an earlier test's last tap on
 *   Robolectric's clock, which starts anew with each test, and would drop this test's taps: they forget it.
 */
class StateSharedAcrossTests : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        forgetLastTaps()
        val main = field(AndroidUiDispatcher::class.java, "Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        val posted = listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").any { field(AndroidUiDispatcher::class.java, it).getBoolean(dispatcher) }
        if (!posted) return
        val callback = field(AndroidUiDispatcher::class.java, "dispatchCallback").get(dispatcher) as Choreographer.FrameCallback
        // What runs belongs to the test that ended; its failures are no part of the next one.
        runCatching { callback.doFrame(System.nanoTime()) }
    }

    private fun forgetLastTaps() {
        val locals = listOf(ComposeMainThemeVariableProvider, de.talvovio.meincongstar.core.ui.LocalDebouncer, de.talvovio.meincongstar.shared.ui.LocalDebouncer)
        for (local in locals) {
            val holder = field(CompositionLocal::class.java, "defaultValueHolder").get(local)
            val value = (runCatching { field(holder.javaClass, "current\$delegate").get(holder) }.getOrNull() as? Lazy<*>)?.takeIf { it.isInitialized() }?.value
            (value as? Debouncer)?.let { field(Debouncer::class.java, "lastClick").setLong(it, 0L) }
        }
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
}
