package de.talvovio.meincongstar.testing

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Compose's main dispatcher is one per JVM, but Robolectric empties the main looper's queue between
 * tests. A dispatch or frame it had posted when a test ended is lost then, while the dispatcher still
 * counts it as posted and so never posts again: no later test of that JVM recomposes (its first frame
 * stays on screen). Before each test this asks its Choreographer for a frame again and hands the
 * dispatcher the lost frame, which runs what it holds and clears those marks. Robolectric finds it through META-INF/services.
 */
class ComposeDispatcherRevival : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = field(AndroidUiDispatcher::class.java, "Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        // The dispatcher's Choreographer is the first test's; a vsync it had asked for is lost the same way.
        val choreographer = field(AndroidUiDispatcher::class.java, "choreographer").get(dispatcher) as Choreographer
        val frameScheduled = field(Choreographer::class.java, "mFrameScheduled")
        if (frameScheduled.getBoolean(choreographer)) {
            frameScheduled.setBoolean(choreographer, false)
            choreographer.postFrameCallback { }
        }
        val posted = listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").any { field(AndroidUiDispatcher::class.java, it).getBoolean(dispatcher) }
        if (!posted) return
        val callback = field(AndroidUiDispatcher::class.java, "dispatchCallback").get(dispatcher) as Choreographer.FrameCallback
        // What runs belongs to the test that ended; its failures are no part of the next one.
        runCatching { callback.doFrame(System.nanoTime()) }
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
}
